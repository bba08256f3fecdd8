/*
 * Saves camera frames as JPEG files in external storage and keeps one record per device of where
 * its last frame was written, in a database opened through xUtils DbUtils. saveLastBitmap converts
 * the frame, writes it through saveImage, then passes a StreamInfo record to SaveLastImageThread
 * through the static field lastImageInfo. saveDeviceInfo does the same record update on the
 * calling thread. Both updates keep one row per device name and post ACTION_SAVE_IMG_SUCCESS on
 * EventBus only when an existing row was replaced.
 */
package com.example.valtalia.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.example.valtalia.event.MyEvent;
import com.example.valtalia.network.BitmapConverter;
import com.example.valtalia.network.ClientManager;
import com.example.valtalia.model.Credentials;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 保存图片传入byte[]和图片名称
 * 每次保存记录前会删除同一设备之前的记录
 */
public final class ImageSaver {
    /**
     * Set by saveLastBitmap and read by SaveLastImageThread when it runs rather than when it is
     * built, so the thread stores whatever record was last assigned.
     */
    static StreamInfo lastImageInfo;
    //保存设备最后一帧图片的记录
    public static void saveDeviceInfo(Context context, StreamInfo v){
        try {
            DbUtils db = DbUtils.create(context, Constants.SAVE_IMG);
            db.configAllowTransaction(true);
            db.configDebug(false);
            // Looks up by device name. When a row exists, every row with that name is deleted
            // before the save, so each device keeps one row, and the event is posted only for such
            // a replacement, not for a first save.
            StreamInfo deviceInfo=db.findFirst(Selector.from(StreamInfo.class).where("name","=",v.getName()));
            if (deviceInfo==null){
                db.save(v);
            }else{
                db.delete(StreamInfo.class, WhereBuilder.b("name", "==", v.getName()));
                db.save(v);
                MyEvent event=new MyEvent(Constants.ACTION_SAVE_IMG_SUCCESS);
                Bundle bundle=new Bundle();
                bundle.putString("deviceId",v.getName());
                event.set_bundle(bundle);
                EventBus.getDefault().post(event);
            }
            Log.d("savebmp", "保存成功");
        } catch (DbException e) {
            // Database failures are printed and dropped, so the caller is not told.
            e.printStackTrace();
        }
    }

    public static void saveLastBitmap(Context context, String deviceId, byte[] image, int width, int height) {
        // Does nothing when the id is empty or ClientManager has no client for it.
        if (TextUtils.isEmpty(deviceId) || ClientManager.findClient(deviceId)==null)
            return;
        if (image != null) {
            // Decoding here and in saveImage uses a fixed size of 640 by 480.
            Bitmap b = BitmapConverter.toBitmap(image, 640, 480);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            if (b != null) {
                // The empty suffix names the file after the device id alone and stops saveImage
                // from posting ACTION_IMG_SHORT_SUCCESS; the path built next repeats the same
                // directory so that the record points at this file.
                saveImage(image,640,480,"/ValtaLia_Demo/LastBmp/",deviceId,"");
                String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/ValtaLia_Demo/LastBmp/"+deviceId;
                // model holds the file path, which SaveLastImageThread stores under the device
                // name.
                lastImageInfo = new StreamInfo();
                lastImageInfo.setName(deviceId);
                lastImageInfo.setModel(path);
                Log.d("savebmp", "String" + Credentials.toHexString(stream.toByteArray()).length());
                SaveLastImageThread thread = new SaveLastImageThread(context);
                thread.start();
            }
        }
    }

    public static void saveImage(byte[] buff, int width, int height, String basadir, String filename, String suffix) {
        // Writes nothing unless Settings reports writable storage and the buffer and both sizes
        // are usable; a zero width or height returns without a message.
        if(Settings.isStorageWritable()){
            if(buff!=null&&width!=0&&height!=0){
                byte[] img = buff;
                Bitmap b = BitmapConverter.toBitmap(img, width, height);
                Log.d("savebmp","imageShort");
                // basadir is appended to the storage root and filename directly after it, so
                // basadir must start and end with a slash: "/ValtaLia_Demo/LastBmp/", "cam1" and
                // ".jpg" give <root>/ValtaLia_Demo/LastBmp/cam1.jpg.
                String dir = Environment.getExternalStorageDirectory().getAbsolutePath()+basadir;
                File myCaptureFile = new File(dir);
                String filepath=dir+filename+suffix;
                File imgfile = new File(filepath);
                Log.d("savebmp","filepath"+filepath);
                FileOutputStream fos;
                try {
                    if (!myCaptureFile.exists()) {
                        myCaptureFile.mkdirs();
                    }
                    if (!imgfile.exists()) {
                        imgfile.createNewFile();
                    }
                    // FileOutputStream truncates an existing file, so a new frame replaces the old
                    // one; the finally block closes the stream even when compress throws. Quality
                    // 100 is the highest JPEG setting.
                    fos = new FileOutputStream(imgfile);
                    try {
                        b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    // Only a non-empty suffix posts ACTION_IMG_SHORT_SUCCESS, and only after the
                    // file is closed.
                    if(!TextUtils.isEmpty(suffix)){
                        MyEvent event=new MyEvent(Constants.ACTION_IMG_SHORT_SUCCESS);
                        EventBus.getDefault().post(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
