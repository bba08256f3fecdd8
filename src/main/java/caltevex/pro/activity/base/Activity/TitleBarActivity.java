package caltevex.pro.activity.base.Activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import caltevex.pro.R;
import caltevex.pro.util.UiCommon;

/**
 * Screen with the title bar of layout/title_bar (back arrow, title, right-hand button). Views are
 * bound by TitleBarActivity_ViewBinding; the back arrow closes the screen.
 */
public class TitleBarActivity extends SwipeBaseActivity {
    public TextView tvTitle;
    public TextView tvFunction;

    @Override
    public void initView() {
        // Binding runs first so tvTitle is filled before it is read. It stays null when the layout
        // has no tv_title.
        super.initView();
        // A screen that sets no title in code shows its manifest label.
        if (tvTitle != null && TextUtils.isEmpty(tvTitle.getText())) {
            tvTitle.setText(getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled here. Subclasses that bind more clicks override onClick.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    public void setVisibility(View view, boolean visible) {
        // GONE also frees the view's space in the layout, unlike INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTextColor(TextView view, int colorRes) {
        // colorRes is a resource id, not a colour value.
        view.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * A linear list in the given orientation (0 horizontal, 1 vertical).
     */
    public void setRecyclerManager(Context context, RecyclerView recyclerView, int orientation) {
        UiCommon.setRecyclerManager(context, recyclerView, orientation);
    }
}
