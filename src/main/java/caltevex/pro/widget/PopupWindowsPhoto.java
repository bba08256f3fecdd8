/*
 * Holds a bottom popup offering camera, album and cancel buttons. It is built hidden and show()
 * displays it, so one instance can be reused. show() stores its flag in tailoring before opening,
 * and the flag stays set after the popup closes, ready for whoever handles the listener call.
 */
package caltevex.pro.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import caltevex.pro.R;

/**
 * The bottom choice between taking a photo and picking one from the album. The listener hears
 * the choice; tailoring records what show() was asked for (true: a head picture to cut square).
 */
public class PopupWindowsPhoto extends PopupWindow implements View.OnClickListener {

    public interface OnPopupWindowListener {
        void onCamera();

        void onPhoto();
    }

    public boolean tailoring;
    private final View parent;
    private final OnPopupWindowListener listener;

    public PopupWindowsPhoto(Activity activity, View parent, OnPopupWindowListener listener) {
        super(activity.getLayoutInflater().inflate(R.layout.popup_windows_photo, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.parent = parent;
        this.listener = listener;
        View view = getContentView();
        // All three buttons share onClick below, which tells them apart by view id.
        view.findViewById(R.id.popup_photo_camera).setOnClickListener(this);
        view.findViewById(R.id.popup_photo_album).setOnClickListener(this);
        view.findViewById(R.id.popup_photo_cancel).setOnClickListener(this);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public void show(boolean tailoring) {
        this.tailoring = tailoring;
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Every button closes the popup first. Cancel then matches neither id, so it reaches no
        // listener method.
        dismiss();
        if (v.getId() == R.id.popup_photo_camera) {
            listener.onCamera();
        } else if (v.getId() == R.id.popup_photo_album) {
            listener.onPhoto();
        }
    }
}
