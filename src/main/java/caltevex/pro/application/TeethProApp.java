/*
 * Runs process-wide setup at startup. After the inherited onCreate, it stores itself as a static
 * Context, initialises device parameters, turns on Umeng logging and synchronous queued work,
 * creates the Umeng share API, sets up the image loader with default settings, and registers keys
 * for each share platform.
 */
package caltevex.pro.application;

import android.content.Context;

import com.example.valtalia.network.DeviceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.common.QueuedWork;

import caltevex.pro.application.base.UmengPushApplication;

public class TeethProApp extends UmengPushApplication {

    /**
     * Set in onCreate and never cleared, so getContext returns null if it is called before
     * onCreate has run.
     */
    static Context mContext;
    @Override
    public void onCreate()
    {
        System.gc();
        super.onCreate();

        // init context
        mContext = this;
        DeviceUtils.init(this);// 初始化设备参数
        /**
         * 以下代码是配置不同AppKey下的应用程序信息交互
         */


        //开启输出全局日志
        Config.DEBUG = true;
        //开启同步初始化
        QueuedWork.isUseThreadPool = false ;
        //初始化umeng组件
        UMShareAPI.get(this) ;
        // The ImageLoader singleton must be initialised once before any image is loaded; the
        // default configuration is built from this Context.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));


        //微信:
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //新浪微博（第三个参数为回调地址）
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET","http://sns.whalecloud.com/sina2/callback");
        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        //易信
        PlatformConfig.setYixin("YOUR_YIXIN_APP_ID");
        //Twitter
        PlatformConfig.setTwitter("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
        //支付宝
        PlatformConfig.setAlipay("YOUR_ALIPAY_APP_ID");
        //laiwang
        PlatformConfig.setLaiwang("YOUR_LAIWANG_APP_ID", "YOUR_LAIWANG_APP_SECRET");
        //Pinterest
        PlatformConfig.setPinterest("YOUR_PINTEREST_APP_ID");

    }

    public static Context getContext(){
        return mContext;
    }
}
