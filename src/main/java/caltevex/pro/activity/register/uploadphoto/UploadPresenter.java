/*
 * Uploads a compressed photo for the upload screen and supplies the sample photos it lists.
 * uploadPic posts the file path through postAsyn and hands the returned URL to the view's
 * onSuccess. getPicList builds its entries from two drawable arrays and a string array.
 */
package caltevex.pro.activity.register.uploadphoto;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.base.Presenter.PostPresenter;
import caltevex.pro.mvp.BasePresenterImpl;

public class UploadPresenter extends BasePresenterImpl<UploadContract.View> implements UploadContract.Presenter {
    public void uploadPic(String path) {
        postAsyn("https://os.smileapp.example/qn_upload", path, new PostPresenter.OnPicFinishedListener() {
            @Override
            public void onSuccess(final String url) {
                mView.onSuccess(url);
            }
        });
    }

    List<PicList> picList = new ArrayList<>();
    /**
     * Each call appends five new entries to the shared picList, and the photo_lizi array must hold
     * at least five strings.
     */
    public List getPicList() {
        int []icon= new int[]{
                R.drawable.upload_pic_sz_1, R.drawable.upload_pic_sz_2,
                R.drawable.upload_pic_sz_3, R.drawable.upload_pic_sz_4,
                R.drawable.upload_pic_sz_5
        };
        int []bigicon= new int[]{
                R.drawable.upload_pic_big_1, R.drawable.upload_pic_big_2,
                R.drawable.upload_pic_big_3, R.drawable.upload_pic_big_4,
                R.drawable.upload_pic_big_5
        };
        String []name=mContext.getResources().getStringArray(R.array.photo_lizi);
        for (int i = 0; i < 5; i++) {
            PicList pl = new PicList();
            pl.image = icon[i];
            pl.bigImage = bigicon[i];
            pl.text = name[i];
            picList.add(pl);
        }
        return picList;
    }

    // 示例图片和名称的保存类
    public class PicList {
        /**
         * Small drawable shown in the grid; bigImage is the one shown in the popup on tap.
         */
        public int image;
        public int bigImage;
        public String text;
    }

    @Override
    public void attachView(UploadContract.View view) {
        super.attachView(view);
        // The view's context is passed to init right after the base attach.
        init(view.getContext());
    }
}
