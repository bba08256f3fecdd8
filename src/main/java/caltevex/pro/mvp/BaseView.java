package caltevex.pro.mvp;

import android.content.Context;

/**
 * What every MVP screen gives its presenter: the context the presenter posts and shows dialogs in.
 */
public interface BaseView {
    /**
     * An activity returns itself. A fragment's context is null while it is not attached to an
     * activity.
     */
    Context getContext();
}
