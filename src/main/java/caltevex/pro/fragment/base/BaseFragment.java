package caltevex.pro.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import caltevex.pro.R;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.dao.UserData;
import caltevex.pro.util.IntentUtil;

/**
 * Base of the main screen's tabs: the hosting activity and the stored user from attach on, toasts,
 * screen starts with extras, and pull-to-refresh that calls sliding (0 reload, 1 next page).
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    public Activity mActivity;
    public UserData user;
    public SwipyRefreshLayout swipeRefreshLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
        user = DBHelper.getInstance(context).getUser();
    }

    @Override
    public void onClick(View v) {
    }

    public void showToast(String str) {
        Toast.makeText(mActivity, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Extras are given as key, value pairs.
     */
    public void startActivity(Class<?> cls, Object... extras) {
        IntentUtil.startActivity(mActivity, cls, extras);
    }

    /**
     * The view must hold swipe_refresh_layout: pulling down reloads, pulling up at the end loads
     * the next page.
     */
    public void initswipeRefresh(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.c4);
        swipeRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        swipeRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                sliding(direction == SwipyRefreshLayoutDirection.TOP ? 0 : 1);
            }
        });
    }

    public void sliding(int direction) {
    }

    public void setRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(refreshing);
    }
}
