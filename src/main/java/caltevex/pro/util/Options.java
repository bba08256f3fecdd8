/*
 * Every getter builds a new options object from the same base setup, so all three cache in both
 * memory and disk and decode to the same bitmap format. Only the displayer differs between them.
 */
package caltevex.pro.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Image loader options of the lists: plain, round (heads) and with rounded corners (photos).
 */
public class Options {

    /**
     * RGB_565 keeps two bytes per pixel and drops the alpha channel, which halves bitmap memory
     * compared with ARGB_8888.
     */
    private static DisplayImageOptions.Builder builder() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    public static DisplayImageOptions getListOptions() {
        return builder().build();
    }

    public static DisplayImageOptions getListCirCleOptions() {
        return builder().displayer(new CircleBitmapDisplayer()).build();
    }

    /**
     * 12 is the corner radius passed to RoundedBitmapDisplayer. The plain list options keep the
     * loader's default displayer.
     */
    public static DisplayImageOptions getRoundConnerPhotoOptions() {
        return builder().displayer(new RoundedBitmapDisplayer(12)).build();
    }
}
