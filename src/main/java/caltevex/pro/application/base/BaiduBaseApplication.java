/*
 * Extends the GreenDao-based application so that, after the parent's onCreate finishes, it creates
 * one LocationService on the application context, fetches the vibrator system service and
 * initialises the Baidu map SDK. The public fields let other code reach these shared instances.
 */
package caltevex.pro.application.base;

import android.app.Service;
import android.os.Vibrator;

import com.baidu.mapapi.SDKInitializer;

import caltevex.pro.baiduservice.LocationService;

public class BaiduBaseApplication extends GreenDaoBaseApplication {

  public   LocationService locationService;
    public Vibrator mVibrator;

    @Override
    public void onCreate() {
        super.onCreate();

        initBaiduSdk();
    }

    private void initBaiduSdk() {



// -----------location config ------------
        locationService = new LocationService(getApplicationContext());
//获取系统震动服务
        mVibrator = (Vibrator) getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);

        //一定要在SDKInitializer.initialize(Context context)调用之后
        // 才可以使用SDK的各项服务
        //初始化并注册全局Context
        SDKInitializer.initialize(getApplicationContext());

    }












}
