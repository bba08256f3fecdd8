/*
 * Holds the shared state every screen presenter builds on: a context, the locally stored user, a
 * default network error text and one waiting dialog. init must run before showDialog, showToast or
 * any use of user, because they all read mContext. showDialog builds a fresh non-cancelable dialog
 * whose back key is routed to cancelProgress, and cancelProgress dismisses whichever dialog was
 * last assigned. PostCallback captures its subclass's generic argument when it is built, so a
 * response parser can target that type.
 */
package caltevex.pro.activity.base.Presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import caltevex.pro.R;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.dao.UserData;

public class BasePresenter {

    public Context mContext;
    public UserData user;
    /**
     * Gate for showDialog; while false no dialog is created, so dialog keeps its previous value
     * and cancelProgress has nothing new to close.
     */
    public boolean idialogBool = true;

    public String error;
    public Dialog dialog;

    /**
     * The user is read from the database helper once here and stays as loaded until init runs
     * again; error holds the localized text later shown for transport failures.
     */
    public void init(Context context) {
        this.mContext = context;
        this.user = DBHelper.getInstance(mContext).getUser();
        error = mContext.getResources().getString(R.string.network_not_to_force);
    }

    public void setIdialogBool(boolean iBool) {
        idialogBool = iBool;
    }

    /**
     * Needs dialog to be assigned first. Because the dialog is not cancelable, the back key would
     * otherwise do nothing; this listener dismisses it instead, and returning false leaves the key
     * event unconsumed.
     */
    public void setOnKeyListener() {
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                switch (i) {
                    case KeyEvent.KEYCODE_BACK:
                        cancelProgress();
                        break;
                }
                return false;
            }
        });
    }

    public void showDialog() {
        if (idialogBool) {
            dialog = new Dialog(mContext, R.style.dialog);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.dialog_waiting, null);
            dialog.setContentView(layout);
            dialog.setCancelable(false);
            setOnKeyListener();
            dialog.show();
        }
    }

    /**
     * The null and visibility checks let this run without error when no dialog was shown or it is
     * already gone.
     */
    public void cancelProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showToast(String str) {
        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
    }


    /**
     * Must be subclassed with a concrete type argument, e.g. new PostCallback<String>() {...},
     * which makes mType String; a raw subclass makes getGenericSuperclass return a plain Class and
     * construction throws.
     */
    public static abstract class PostCallback<T> {

        /**
         * Runs as a field initializer on each new instance, so a missing type argument fails when
         * the callback is created, not when a response arrives.
         */
        Type mType = getSuperclassTypeParameter(getClass());

        static Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterized = (ParameterizedType) superclass;
            // Only the first type argument is used, normalized through Gson's canonicalize before
            // being handed to a JSON parser.
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }

        public abstract void onSuccess(T t);
    }
}
