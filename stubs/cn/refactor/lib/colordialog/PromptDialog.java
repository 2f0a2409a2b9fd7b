/* Stand-in for the colour dialog library; type 4 is the warning. */
package cn.refactor.lib.colordialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class PromptDialog extends AlertDialog {
    public PromptDialog(Context context) {
        super(context);
    }

    public PromptDialog setDialogType(int type) {
        setIcon(type == 4 ? android.R.drawable.ic_dialog_alert : android.R.drawable.ic_dialog_info);
        return this;
    }

    public PromptDialog setAnimationEnable(boolean enable) {
        getWindow().setWindowAnimations(enable ? android.R.style.Animation_Dialog : 0);
        return this;
    }

    public PromptDialog setTitleText(CharSequence text) {
        setTitle(text);
        return this;
    }

    public PromptDialog setContentText(CharSequence text) {
        setMessage(text);
        return this;
    }

    public PromptDialog setPositiveListener(CharSequence text, final OnPositiveListener listener) {
        setButton(BUTTON_POSITIVE, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(PromptDialog.this);
            }
        });
        return this;
    }

    public interface OnPositiveListener {
        void onClick(PromptDialog dialog);
    }
}
