package caltevex.pro.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists of ids, picture addresses or tags travel to the server as one comma-separated text.
 */
public class StrUtil {

    public static String toString(List<String> list) {
        // The list must not be null, and an empty list gives "". An item that holds a comma splits
        // into two on the way back.
        return TextUtils.join(",", list);
    }

    /**
     * The items of a comma-separated text; none for null or "".
     */
    public static ArrayList<String> getList(String str) {
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        // split drops trailing empty items, so "a,b," gives [a, b], while "a,,b" keeps the empty
        // middle item.
        return new ArrayList<>(Arrays.asList(str.split(",")));
    }

    /**
     * One null bitmap per address: PictureAdapter loads a null entry from its address.
     */
    public static List<Bitmap> getBmpList(List<String> urls) {
        List<Bitmap> list = new ArrayList<>();
        // One entry per address, so positions match the urls.
        for (int i = 0; i < urls.size(); i++) {
            list.add(null);
        }
        return list;
    }
}
