/*
 * Wires UploadPhotoActIvity's fields to views in its layout and routes clicks on the image, the
 * retake button and the next button to its onClick. The constructor looks up each view by id and
 * keeps the three clickable ones in fields. unbind nulls the activity's fields and removes those
 * listeners, then defers to the base binding.
 */
package caltevex.pro.activity.register.uploadphoto;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class UploadPhotoActIvity_ViewBinding extends TitleBarActivity_ViewBinding {
  private UploadPhotoActIvity target;

  /**
   * Kept clickable views, held only so unbind can detach their listeners.
   */
  private View view2131689807;

  private View view2131689805;

  private View view2131689804;

  @UiThread
  public UploadPhotoActIvity_ViewBinding(UploadPhotoActIvity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPhotoActIvity_ViewBinding(final UploadPhotoActIvity target, View source) {
    // Base bindings run first, before this class's fields are filled.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.upload_pic_bt_next, "field 'uploadPicBtNext' and method 'onClick'");
    target.uploadPicBtNext = Utils.castView(view, R.id.upload_pic_bt_next, "field 'uploadPicBtNext'", Button.class);
    view2131689807 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on a previous one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.step = Utils.findRequiredViewAsType(source, R.id.step, "field 'step'", ImageView.class);
    target.activityUploadPhoto = Utils.findRequiredViewAsType(source, R.id.activity_upload_photo, "field 'activityUploadPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.upload_bt_once, "field 'uploadBtOnce' and method 'onClick'");
    target.uploadBtOnce = Utils.castView(view, R.id.upload_bt_once, "field 'uploadBtOnce'", Button.class);
    view2131689805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_img, "field 'uploadImg' and method 'onClick'");
    target.uploadImg = Utils.castView(view, R.id.upload_img, "field 'uploadImg'", ImageView.class);
    view2131689804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.picRecyclerview = Utils.findRequiredViewAsType(source, R.id.pic_recyclerview, "field 'picRecyclerview'", LQRRecyclerView.class);
  }

  @Override
  public void unbind() {
    UploadPhotoActIvity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.uploadPicBtNext = null;
    target.step = null;
    target.activityUploadPhoto = null;
    target.uploadBtOnce = null;
    target.uploadImg = null;
    target.picRecyclerview = null;

    view2131689807.setOnClickListener(null);
    view2131689807 = null;
    view2131689805.setOnClickListener(null);
    view2131689805 = null;
    view2131689804.setOnClickListener(null);
    view2131689804 = null;

    // The base binding is released last, after this class's own references.
    super.unbind();
  }
}
