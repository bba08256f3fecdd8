/*
 * Wraps the app's own dialog layout in a chaining builder. The constructor inflates the layout and
 * finds its views, setTitle and setMessage fill in text, the two button setters reveal and wire a
 * button, and show displays the result. Each setter returns this, so show comes last in a chain.
 * Two static helpers build plain AlertDialogs instead: one picks an item from a list, and one
 * edits a remark, each answering through its own listener interface.
 */
package caltevex.pro.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import caltevex.pro.R;

/**
 * The app's message dialog (title, message, cancel and confirm; a button shows once set), and
 * list and text-input dialogs.
 */
public class DialogUtil {

    public interface ItemClickListeners {
        void onClick(String str, int position);
    }

    public interface onClickListeners {
        void onClick(String str);
    }

    private final Dialog dialog;
    private final TextView dialogTitle;
    private final TextView dialogMessage;
    /**
     * Public, unlike the other views, so callers can reach the cancel button directly.
     */
    public final TextView dialogCancel;
    private final TextView dialogConfirm;
    private final View dialogLine;

    public DialogUtil(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_util, null);
        dialog.setContentView(layout);
        dialogTitle = layout.findViewById(R.id.dialog_title);
        dialogMessage = layout.findViewById(R.id.dialog_message);
        dialogCancel = layout.findViewById(R.id.dialog_cancel);
        dialogConfirm = layout.findViewById(R.id.dialog_confirm);
        dialogLine = layout.findViewById(R.id.dialog_line);
    }

    public DialogUtil setTitle(String title) {
        dialogTitle.setText(title);
        // Made visible on every call, whatever visibility the layout gave the title.
        dialogTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogUtil setMessage(String message) {
        dialogMessage.setText(message);
        return this;
    }

    public DialogUtil setPositiveButton(String text, View.OnClickListener listener) {
        setButton(dialogConfirm, text, listener);
        return this;
    }

    public DialogUtil setNegativeButton(String text, View.OnClickListener listener) {
        setButton(dialogCancel, text, listener);
        return this;
    }

    /**
     * A tap closes the dialog, then runs the listener (if any).
     */
    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // Recomputed on each button call, after this button was made visible: the divider shows
        // only when both buttons are visible. With one button set it stays hidden, and setting the
        // second button reveals it.
        dialogLine.setVisibility(dialogCancel.getVisibility() == View.VISIBLE
                && dialogConfirm.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        // Replaces any earlier listener, so calling the same setter twice keeps only the last one.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs, so a listener that opens another dialog or
                // finishes the activity acts after this one has closed.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }

    /**
     * A list to pick one item from; the pick closes the list.
     */
    public static void dialogList(Context context, final List<String> list, final ItemClickListeners listener) {
        // The strings are copied into an array, and which indexes both that array and list, so the
        // list must not change while the dialog is shown.
        new AlertDialog.Builder(context)
                .setItems(list.toArray(new String[list.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick(list.get(which), which);
                    }
                })
                .show();
    }

    /**
     * Asks for a family's remark, starting from the current one; confirm passes the text typed.
     */
    public static void dialogSetFamilyRemark(Context context, String remark, final onClickListeners listener) {
        final EditText edit = new EditText(context);
        edit.setText(remark);
        // Places the cursor after the current remark; a null remark leaves the field empty at
        // length 0.
        edit.setSelection(edit.getText().length());
        new AlertDialog.Builder(context)
                .setTitle("修改备注")
                .setView(edit)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the text as typed, untrimmed and possibly empty; the cancel
                        // button calls nothing.
                        listener.onClick(edit.getText().toString());
                    }
                })
                .show();
    }
}
