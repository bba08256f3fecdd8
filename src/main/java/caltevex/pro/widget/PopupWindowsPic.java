/*
 * Shows one picture filling the screen above the parent. Each show overload loads the image into
 * the single ImageView and then opens the popup centred. The same instance can be shown again with
 * another picture, since only the image content changes between calls.
 */
package caltevex.pro.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.nostra13.universalimageloader.core.ImageLoader;

import caltevex.pro.R;

/**
 * A full-screen look at one picture, from a bitmap, a drawable or an address; a tap closes it.
 */
public class PopupWindowsPic extends PopupWindow {

    private final View parent;
    private final ImageView image;

    public PopupWindowsPic(Activity activity, View parent) {
        super(activity.getLayoutInflater().inflate(R.layout.popup_windows_pic, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.parent = parent;
        // The inflated layout's root must itself be an ImageView, or this cast fails.
        image = (ImageView) getContentView();
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void show(String url) {
        // Clearing first keeps the last picture from showing while the new address is still
        // loading.
        image.setImageDrawable(null);
        // Universal Image Loader must have been initialised before getInstance() is used here.
        ImageLoader.getInstance().displayImage(url, image);
        open();
    }

    public void show(Bitmap bitmap) {
        image.setImageBitmap(bitmap);
        open();
    }

    public void show(int resId) {
        image.setImageResource(resId);
        open();
    }

    /** A picture still remote has no bitmap yet; its address is loaded instead. */
    public void show(Bitmap bitmap, String url) {
        if (bitmap != null) {
            show(bitmap);
        } else {
            show(url);
        }
    }

    private void open() {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
