/*
 * Runs the registration step where the user supplies an authentication photo and can browse sample
 * photos. After a picked image is compressed, onCompressSuccess decodes it into btmp, records its
 * path in FileUtils.AUTHPIC and asks the presenter to upload it. The presenter's callback lands in
 * onSuccess, which stores the returned URL on user and shows btmp. updateView then clears
 * noPhotoYet and enables the next button, so a tap on the image previews the photo instead of
 * calling showPwd. If user already has an authpic containing "http" when initView runs, the same
 * switch happens at once.
 */
package caltevex.pro.activity.register.uploadphoto;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import caltevex.pro.R;
import caltevex.pro.activity.register.submit.SubmitActivity;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.Bimp;
import caltevex.pro.util.CheckUtil;
import caltevex.pro.util.FileUtils;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.Options;
import caltevex.pro.widget.PopupWindowsPic;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class UploadPhotoActIvity extends MVPBaseActivity<UploadContract.View, UploadPresenter>
        implements UploadContract.View, QuickAdapter.ItemClickListeners<UploadPresenter.PicList> {
    @BindView(R.id.activity_upload_photo)
    LinearLayout activityUploadPhoto;
    @BindView(R.id.upload_bt_once)
    Button uploadBtOnce;
    @BindView(R.id.upload_img)
    ImageView uploadImg;
    @BindView(R.id.upload_pic_bt_next)
    Button uploadPicBtNext;
    @BindView(R.id.step)
    ImageView step;
    /**
     * Bitmap of the last compressed photo, set before the upload starts so onSuccess can display
     * it.
     */
    private Bitmap btmp;
    /**
     * Stays true until a photo is uploaded or an existing one is found, and picks between showPwd
     * and the preview popup.
     */
    private boolean noPhotoYet = true;
    private PopupWindowsPic pwdPic;

    @BindView(R.id.pic_recyclerview)
    LQRRecyclerView picRecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_photo);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        picInit();
        step.setImageResource(R.drawable.step2);
        if (user.getAuthpic() != null && user.getAuthpic().indexOf("http") != -1) {
            updateView();
            ImageLoader.getInstance().displayImage(user.getAuthpic(), uploadImg, Options.getRoundConnerPhotoOptions());
        }
        pwdPic = new PopupWindowsPic(this, uploadPicBtNext);

        //初始化recyclerView
        picRecyclerview.setAdapter(
                new QuickAdapter<UploadPresenter.PicList>(this, R.layout.list_item_grid_list, mPresenter.getPicList(), false, this) {
                    @Override
                    public void convert(QuickAdapter<UploadPresenter.PicList>.ViewHolder h, UploadPresenter.PicList data, int position) {
                        h.setImageResource(R.id.icon, data.image);
                        h.setText(R.id.text, data.text);
                    }
                });
    }

    @Override
    @OnClick({R.id.upload_img, R.id.upload_bt_once, R.id.upload_pic_bt_next})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.upload_img:
                // Before a photo exists, a tap calls showPwd; afterwards it previews this
                // session's bitmap if one was compressed, else the stored URL.
                if (noPhotoYet)
                    showPwd(false);
                else
                    if (btmp != null)
                        pwdPic.show(btmp);
                    else
                        pwdPic.show(user.getAuthpic());
                break;
            case R.id.upload_bt_once:
                pwdPhoto.show(false);
                break;
            case R.id.upload_pic_bt_next:
                IntentUtil.startActivity(this, SubmitActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(String url) {
        user.setAuthpic(url);
        uploadImg.setImageBitmap(btmp);
        updateView();

    }

    public void updateView() {
        noPhotoYet = false;
        uploadBtOnce.setVisibility(View.VISIBLE);
        CheckUtil.setRoundBtState(true, uploadPicBtNext);
    }

    @Override
    public void onCompressStart() {
        mPresenter.showDialog();
    }

    @Override
    public void onCompressSuccess(File file) {
        btmp = Bimp.getBitmap(file);
        // The path lives in a class-level field of FileUtils, so it outlives this activity.
        FileUtils.AUTHPIC = file.getPath();
        mPresenter.uploadPic(FileUtils.AUTHPIC);
    }

    @Override
    public void onItemClick(View view, UploadPresenter.PicList item, int position) {
        // Shows the large version of the tapped sample.
        pwdPic.show(item.bigImage);
    }
}
