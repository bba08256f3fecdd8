/*
 * Requests location, camera and storage permissions at runtime, then starts a one-shot Baidu
 * location run when no latitude is stored yet. The constructor issues the request, and its
 * callback calls baiDuServiceStart, which builds a listener and passes control to getBaiDuService.
 * That method takes the location service from the application object, applies the default client
 * options, starts it, registers the listener and schedules the handler that ends the run.
 */
package caltevex.pro.baiduservice;

import android.Manifest;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

import caltevex.pro.application.TeethProApp;
import caltevex.pro.httprequest.http.ParamManager;

public class BaiDuLocation {

    private Activity act;
    private LocationService locationService;
    private BDLocationListener mBDLocationListener;

    public BaiDuLocation(Activity act){
        this.act=act;

        RxPermissions rxPermissions = new RxPermissions(act); // where this is an Activity instance


        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override public void call(Boolean granted) {

                        baiDuServiceStart();

                    }
                });
    }
    public void baiDuServiceStart(){
        // An empty latitude means no position has been recorded yet; once it holds a value, this
        // method does nothing.
        if (ParamManager.latitude.equals("")) {//若还没定位则定位自己的位置
            mBDLocationListener=new BDLocationListener();
            getBaiDuService(act);
        }
    }
//百度service
    public  void getBaiDuService(Activity activity) {
    //定位服务
        locationService = ((TeethProApp) activity.getApplication()).locationService;
        //获取locationservice实例，建议应用中只初始化1个location实例
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());

        locationService.start();// 定位SDK

        // 注册监听
     locationService.registerListener(mBDLocationListener);
//定时30秒停止定位
        // After 30000 ms the handler unregisters the listener and stops the service, bounding
        // battery use.
        new baiDuHandler().sendMessageDelayed(new Message(),30000);

    }
    /**
     * It is built without a Looper, so it attaches to the Looper of the thread that creates it.
     * getBaiDuService must therefore run on a thread that has one, such as the main thread.
     */
    class baiDuHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            locationService.unregisterListener(mBDLocationListener);
            locationService.stop();

        }
    }
}
