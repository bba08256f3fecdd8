/*
 * Base for activities built on AppCompatActivity. Its onCreate stores the context, the application
 * object and the image loader with list display options. Every setContentView call with a layout
 * id runs initView, which binds the ButterKnife views.
 */
package caltevex.pro.activity.base.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import caltevex.pro.application.TeethProApp;
import caltevex.pro.util.Options;

public class BaseXActivity extends AppCompatActivity {

    public DisplayImageOptions mDisplayImageOptions;

    public TeethProApp clApp;
    public ImageLoader mImageLoader;
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        clApp = (TeethProApp) getApplication();

        mImageLoader = ImageLoader.getInstance();
        mDisplayImageOptions = Options.getListOptions();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after inflation means annotated views exist before the subclass continues
        // its onCreate; any override of initView must call super to keep this.
        initView();
    }

    //  替代 findViewById 方法
    public void initView(){
        ButterKnife.bind(this); //ButterKnife 绑定
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

}
