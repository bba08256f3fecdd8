/*
 * Runs the per-device record update of ImageSaver.saveDeviceInfo on its own thread, for the record
 * held in ImageSaver.lastImageInfo when run starts. It replaces any row with the same name and
 * posts ACTION_SAVE_IMG_SUCCESS only when a row was replaced.
 */
package com.example.valtalia.other;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.example.valtalia.event.MyEvent;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import de.greenrobot.event.EventBus;

final class SaveLastImageThread extends Thread{

    private Context context;
    SaveLastImageThread(Context context){
        super();
        this.context=context;
    }

    @Override
    public void run() {
        Context c=context;
        // Read once at the start of run, so a later assignment by saveLastBitmap does not change
        // this save.
        StreamInfo deviceInfo= ImageSaver.lastImageInfo;
        try {
            DbUtils db = DbUtils.create(c, Constants.SAVE_IMG);
            db.configAllowTransaction(true);
            db.configDebug(false);
            StreamInfo device=db.findFirst(Selector.from(StreamInfo.class).where("name","=",deviceInfo.getName()));
            if (device==null){
                db.save(deviceInfo);
            }else{
                db.delete(StreamInfo.class, WhereBuilder.b("name", "==", deviceInfo.getName()));
                db.save(deviceInfo);
                MyEvent event=new MyEvent(Constants.ACTION_SAVE_IMG_SUCCESS);
                Bundle bundle=new Bundle();
                bundle.putString("deviceId",deviceInfo.getName());
                event.set_bundle(bundle);
                EventBus.getDefault().post(event);
            }
            Log.d("savebmp", "保存成功");
        } catch (DbException e) {
            // A DbException is printed and swallowed, so whoever started the thread never learns
            // of a failure.
            e.printStackTrace();
        }
    }
}
