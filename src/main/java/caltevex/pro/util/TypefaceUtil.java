package caltevex.pro.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Fonts shipped in assets/fonts for special text, loaded once.
 */
public class TypefaceUtil {

    public enum TEXTTYPESTYLE {
        /** ranks and scores of the games */
        GAME("fonts/DejaVuSansMono-Bold.ttf");

        final String path;
        /**
         * Kept on the enum constant, so each font is loaded once per process.
         */
        Typeface typeface;

        TEXTTYPESTYLE(String path) {
            this.path = path;
        }
    }

    public static void setTypefaceStyle(Context context, TEXTTYPESTYLE style, TextView view) {
        if (style.typeface == null) {
            // The path must exist in assets, or createFromAsset throws.
            style.typeface = Typeface.createFromAsset(context.getAssets(), style.path);
        }
        view.setTypeface(style.typeface);
    }
}
