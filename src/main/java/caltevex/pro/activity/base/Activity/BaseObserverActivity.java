/*
 * Base activity whose onCreate fills public fields that every subclass shares: the context, the
 * default display, the application object, the image loader with its list display options, the
 * user read from the local database, and the dimension named dp in pixels. Each is set once per
 * creation, so the user reflects the database as it was when onCreate ran.
 */
package caltevex.pro.activity.base.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import caltevex.pro.R;
import caltevex.pro.application.TeethProApp;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.dao.UserData;
import caltevex.pro.util.Options;

public class BaseObserverActivity extends BaseActivity {

    public DisplayImageOptions mDisplayImageOptions;
    public float tb;

    public TeethProApp clApp;
    public ImageLoader mImageLoader;
    public Context mContext;
    public Display display;

    public UserData user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        display = getWindowManager().getDefaultDisplay();

        clApp = (TeethProApp) getApplication();

        mImageLoader = ImageLoader.getInstance();
        mDisplayImageOptions = Options.getListOptions();
        user = DBHelper.getInstance(this).getUser();
        tb = getResources().getDimension(R.dimen.dp);
    }

}
