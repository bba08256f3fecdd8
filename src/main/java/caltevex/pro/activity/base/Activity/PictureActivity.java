/*
 * Base title-bar activity that gets a picture from the camera or the album through a popup
 * anchored on the title view, then passes the results to PictureUtils. picInit must run before
 * showPwd, onCamera, onPhoto or any result arrives, since all of them use the two fields it sets.
 * Finished files reach onCompressSuccess, an empty hook for subclasses.
 */
package caltevex.pro.activity.base.Activity;

import android.content.Intent;
import android.os.Bundle;

import java.io.File;

import caltevex.pro.util.PictureUtils;
import caltevex.pro.widget.PopupWindowsPhoto;

public class PictureActivity extends TitleBarActivity implements PopupWindowsPhoto.OnPopupWindowListener,PictureUtils
        .OnCompressSuccessListener {

    public PictureUtils mPicUtils;
    public PopupWindowsPhoto pwdPhoto;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
    }

    public void picInit() {
        mPicUtils = new PictureUtils(this, this);
        pwdPhoto = new PopupWindowsPhoto(this, tvTitle, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // With no stored camera path, the photo cannot be processed, so a toast
                    // suggests using the album instead.
                    if (mPicUtils.getCameraPath() == null) {
                        showToast("拍照获取图片异常，请尝试使用相册");
                    } else {
                        mPicUtils.processCameraDate(pwdPhoto.tailoring);
                    }
                    break;
                case 200:
                    mPicUtils.processPhotoDate(pwdPhoto.tailoring, data);
                    break;
                case 300:
                    // Code 300 skips processing and hands over the file that PictureUtils reports
                    // as zoomed.
                    onCompressSuccess(mPicUtils.getZoomFile());
                    break;
            }

        }
    }

    public void showPwd(boolean bottom) {
        pwdPhoto.show(bottom);
    }

    @Override
    public void onCamera() {
        mPicUtils.camera();
    }

    @Override
    public void onPhoto() {
        mPicUtils.photo();
    }

    @Override
    public void onCompressStart() {
    }

    @Override
    public void onCompressSuccess(File file) {
    }


}
