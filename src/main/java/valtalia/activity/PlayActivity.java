/*
 * Runs a full-screen, always-on live view of a connected device through DeviceUtils. onCreate
 * connects, wires the buttons, starts a short time-sync burst and registers with EventBus. Device
 * replies then arrive as MyEvent objects in onEventMainThread, keyed by a string, and update
 * isPlaying, the light state and button labels. onResume starts playback and a 100 ms
 * button-status poll; onPause stops the poll, and onStop stops playback and any recording.
 * Pressing back twice within two seconds ends the process.
 */
package valtalia.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.valtalia.event.MyEvent;
import com.example.valtalia.network.DeviceUtils;

import de.greenrobot.event.EventBus;

import caltevex.pro.R;

import valtalia.util.ToastUtil;

public class PlayActivity extends Activity {
    /**
     * Set on the first nearby-device event so later ones do not reconnect while this activity
     * exists.
     */
    private boolean isConnectDevice = false;
    private static final long TIME_DIFF = 2000;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows it.
     */
    private long exitTime;
    private LinearLayout linearLayout;

    /**
     * Set only by the playing event and cleared in onStop; the capture, snapshot and record
     * buttons do nothing while it is false.
     */
    private boolean isPlaying = false;
    private boolean isSaveVideo = false;
    private Button save_video;
    private byte isRev;

    private short lightOFF;        //  灯开关        0:关 1:开
    private short lightColor;     //  灯颜色        0:白 1:紫 2：红
    private short lightTrank;     //  灯亮度      0：1 1: 50 2 : 100

    private Handler handler;//子线程绑定的窗口
    private Thread picThread;
    private boolean isSend120;//是否发送请求状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//设置常亮
        setContentView(R.layout.activity_play);
        // Created on the main thread, so runnables posted to it run there too; startSyncTime below
        // needs it to exist first.
        handler=new Handler();
        DeviceUtils.connectDevice("admin","admin","0",false,"");
        initView();
        startSyncTime();
        // EventBus delivers events to onEventMainThread on the main thread, so that method can
        // touch views directly.
        EventBus.getDefault().register(this);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Playback restarts on every resume because onStop stops it.
        startPlay();
        getPicCapture();
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Stops the button-polling loop on its next pass; onResume starts polling again.
        isSend120 = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isPlaying) {
            DeviceUtils.stopPlay();
        }
        if(isSaveVideo){
            DeviceUtils.stopSaveMp4Video();
        }
        // Clearing this disables the capture buttons until the device sends a new playing event.
        isPlaying = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 同步设备的时间
     */
    private void startSyncTime(){
        // The counter lives in this runnable, so each call gets five sends: at 500, 1000, 1500,
        // 2000 and 2500 ms; the sixth run finds 0 and does not repost, ending the chain.
        Runnable sendTimeTask = new Runnable() {
            private int mSendTimeCount = 5;

            @Override
            public void run() {
                if (mSendTimeCount > 0){
                    mSendTimeCount--;
                    DeviceUtils.setTime();
                    DeviceUtils.setTimeZone();
                    handler.postDelayed(this, 500);
                }
            }
        };
        handler.postDelayed(sendTimeTask, 500);
    }

    public void startPlay() {
        // Needs linearLayout from initView, which onCreate runs before the first onResume.
        DeviceUtils.startPlay(linearLayout, this, 2);
    }


    public void initView() {
        linearLayout = (LinearLayout) findViewById(R.id.layOutVideo);
        findViewById(R.id.screen_shot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying) {
                    // A hyphenated year-month-day-hour-minute-second stamp names the image.
                    String timeStr = DateFormat.format("yyyy-MM-dd-HH-mm-ss", System.currentTimeMillis()).toString();
                    DeviceUtils.saveImg("ValtaliaPlaneSdk",timeStr,".jpg");
                }
            }
        });
        findViewById(R.id.screen_get_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying){
                    // The bitmap is shown in the show_getimg view.
                    Bitmap bitmap = DeviceUtils.getImg();
                    ImageView imageView = (ImageView) findViewById(R.id.show_getimg);
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
        save_video = (Button)findViewById(R.id.save_video);
        save_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying) {
                    if (isSaveVideo) {
                        DeviceUtils.stopSaveMp4Video();
                        save_video.setText("保存录像");
                    }else{
                        String timeStr = DateFormat.format("yyyy-MM-dd-HH-mm-ss", System.currentTimeMillis()).toString();
                        DeviceUtils.startSaveMp4Video("ValtaliaPlaneSdk",timeStr);
                        save_video.setText("正在录像");
                    }
                    // Flipped after either branch, so the flag always matches the label just set.
                    isSaveVideo = !isSaveVideo;
                }
            }
        });
        /**
         * 画面翻转
         */
        findViewById(R.id.rev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between 0 and 1; any other value becomes 0.
                isRev = (byte) (isRev==0?1:0);
                DeviceUtils.sendRev(isRev);
            }
        });
        /**
         * 配置灯按钮
         */
        //开关灯
        findViewById(R.id.light_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lightOFF  = (short)(lightOFF==0?1:0);
                // All three light values are sent on every press, so the device always gets the
                // full state.
                DeviceUtils.sendLightInfo(lightOFF,lightColor,lightTrank);
                TextView textView = (TextView) findViewById(R.id.light_off);
                textView.setText(lightOFF==0?"灯状态：关":"灯状态：开");
            }
        });
        //灯颜色
        findViewById(R.id.light_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles 0, 1, 2, 0; the label below names the new color.
                lightColor = (short)((lightColor+1)%3);
                DeviceUtils.sendLightInfo(lightOFF,lightColor,lightTrank);
                Button btnColor = (Button) findViewById(R.id.light_color);
                if (lightColor == 0){
                    btnColor.setText("灯光颜色：白色");
                }else if(lightColor == 1){
                    btnColor.setText("灯光颜色：紫色");
                }else if(lightColor == 2){
                    btnColor.setText("灯光颜色：红色");
                }
            }
        });
        //灯亮度
        findViewById(R.id.light_power).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lightTrank  = (short)((lightTrank+1)%3);
                DeviceUtils.sendLightInfo(lightOFF,lightColor,lightTrank);
                Button btn = (Button) findViewById(R.id.light_power);
                // The label shows the level index 0 to 2 rather than the brightness it stands for.
                btn.setText("灯光强度："+lightTrank);
            }
        });
    }

    /**
     * Each branch matches one event string, so an event runs at most the branches whose string
     * equals its key.
     */
    public void onEventMainThread(MyEvent event) {
        if (event.get_string().equals("com.auvilink.nearby.device")) {

            Bundle bundle = event.get_bundle();
            String deviceId = bundle.getString("deviceId");
            String deviceIp = bundle.getString("deviceIp");
            if (isConnectDevice == false) {
                DeviceUtils.connectDevice("admin", "admin", "0", false, "");
                isConnectDevice = true;
            }
        }
        // Only logs the reported rate in KB/S.
        if (event.get_string().equals("com.auvilink.flow.rate")) {
            Bundle bundle = event.get_bundle();
            Log.d("onEvent","bundle.getInt(\"flowRate\")"+bundle.getInt("flowRate")+"KB/S");
        }
        if (event.get_string().equals("com.auvilink.playing")) {
            // Runs only on the first playing event after start or onStop, so the light, resolution
            // and power queries are not repeated for each playing event.
            if (isPlaying == false) {
                DeviceUtils.getLightInfo();//灯
                DeviceUtils.searchVideoDpi();//返回当前分辨率，是720还是VGA
                DeviceUtils.searchPower(); //返回当前电量
            }
            isPlaying = true;
        }
        if(event.get_string().equals("2047")){
            int result = event.get_bundle().getInt("result");
        }
        if (event.get_string().equals("com.auvilink.short.success")) {
            ToastUtil.showToast(this, "截屏成功");
        }
        // A result of 2 labels the pdi button 720p; any other value labels it VGA.
        if(event.get_string().equals("2007")){
            int is720num = event.get_bundle().getInt("result");
            Button btn = (Button) findViewById(R.id.pdi);
            if (is720num == 2){
                btn.setText("pdi: 720p");
            }else{
                btn.setText("pdi: VGA");
            }
        }
        if(event.get_string().equals("2009")){
            Log.d("resutl",""+event.result);
        }
        /**
         * 镜像
         */
        if (event.get_string().equals(20017)){
            isRev  = (byte)(isRev==0?1:0);
        }
        /**
         * 返回电量
         */
        if (event.get_string().equals("20003")){
            // Power comes from the event's result field, not from its bundle.
            int power = event.result;
             Button btn = (Button) findViewById(R.id.power);
            btn.setText("电量："+power);
        }
        /**
         * 返回当前灯的状态
         */
        if(event.get_string().equals("20123")){
            // Replaces the local light state without touching the labels; the next light button
            // press starts from these values.
            Bundle bundle = event.get_bundle();
            lightOFF = bundle.getShort("lightOFF");   //  灯开关
            lightColor = bundle.getShort("lightColor");   //  灯颜色
            lightTrank = bundle.getShort("lightTrank");   //  灯亮度
        }
        /**
         * 20125: 返回开关灯，开关状态
         */
        if (event.get_string().equals("20125")) {
            Bundle bundle = event.get_bundle();
            lightOFF          =  bundle.getShort("switchOnOff");  // 开关： 0:关，  1:开
            // The device reply overwrites the local on/off, color and brightness used by the next
            // button press.
            lightColor        =  bundle.getShort("ledstatus");    // 灯颜色： 0: 白色、1: 粉色、2：红色
            lightTrank      = bundle.getShort("lightrank"); //灯等级：0:1  1：50   2:100
            Button btnColor = (Button) findViewById(R.id.light_color);
            // Only color values 0 and 1 change the color label here.
            switch (lightColor) {
                case 0:
                    btnColor.setText("灯光颜色：白色");
                    break;
                case 1:
                    btnColor.setText("灯光颜色：紫色");
                    break;
                case 2:
                    break;
                default:
                    break;
            }
        }
        /**
         * 返回硬件按钮被按下 1： 按钮被按下， 0：没有按下
         */
        if(event.get_string().equals("20121")){
            int result =  event.get_bundle().getInt("result");
            // Each reply with result 1 shows a long toast, so repeated presses show repeated
            // toasts.
            if (result == 1){
                Toast toast = Toast.makeText(PlayActivity.this,"设备的按钮被按下",Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check ignores key repeats from holding back, so only separate presses
        // count.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Example: a press at time T shows the hint; a second press before T plus 2000 ms
            // exits, and a later one shows the hint again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > TIME_DIFF) {
                Toast.makeText(this, "再次点击退出播放", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // System.exit ends the whole process, skipping onStop, so a recording is finished
                // first.
                if(isSaveVideo){
                    DeviceUtils.stopSaveMp4Video();
                }
                System.exit(0);
            }
            // Returning true consumes back, so the activity is never finished by the default
            // handling.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 抓取图片子线程
     */
    public void getPicCapture(){
        // Only one polling loop runs at a time: a loop that has not yet seen onPause's stop goes on,
        // and one that has stopped clears picThread so a new one is started.
        isSend120 =true;
        if(picThread==null){
            // Made on the thread calling getPicCapture (the main thread from onResume), so the
            // thread below runs run() only once and every later pass runs on the main thread every
            // 100 ms.
            final Handler handler = new Handler();
            picThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    if(isSend120){
                      DeviceUtils.searchDeviceBtn();       //  1:  设备的按钮被按下  120
                      handler.postDelayed(this,100);
                    }else{
                      // Clearing the field lets the next onResume start a fresh loop.
                      picThread = null;
                    }

                }
            });
            picThread.start();
        }
    }

}
