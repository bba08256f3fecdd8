package caltevex.pro.interfaces;

/**
 * One shared listener slot: the list or detail screen showing now registers itself, and a screen
 * that creates or joins something calls updateView on it so that it reloads.
 */
public class BaseInterface {

    /**
     * Holds one listener at a time: each set replaces the previous one, and setting null clears
     * it.
     */
    public static OnListener mOnListener;

    public interface OnListener {
        void updateView();
    }

    public static OnListener getmOnListener() {
        return mOnListener;
    }

    public static void setmOnListener(OnListener listener) {
        mOnListener = listener;
    }
}
