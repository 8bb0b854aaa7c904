package app.dispatch;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/* The alert dialog's button handler: message 1 dismisses the dialog it carries. */
public final class DialogButtonHandler extends Handler {
    public WeakReference<DialogInterface> dialog;

    public DialogButtonHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            ((DialogInterface) msg.obj).dismiss();
        }
    }
}
