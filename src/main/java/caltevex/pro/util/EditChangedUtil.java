package caltevex.pro.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A text watcher that tells its listener after every change of any field it watches, so the
 * listener can re-check the whole form.
 */
public class EditChangedUtil implements TextWatcher {

    public interface EditListener {
        void onChanged();
    }

    private final EditListener listener;

    public EditChangedUtil(EditListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires once per edit after the text has changed, so the listener reads the new content.
        // setText calls also trigger it, and one instance can watch several fields.
        listener.onChanged();
    }
}
