/*
 * A Dialog that creates its AlertController in the constructor, so a builder can fill it before
 * showing, and lays out the controller's content when onCreate runs.
 */
package app.dispatch;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public final class AppAlertDialog extends Dialog {
    public final AlertController alert;

    public AppAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.alert = new AlertController(getContext(), this, getWindow());
    }

    /* The dialog takes its own window features. */
    public Dialog getDelegate() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the content is built on a created window.
        alert.installContent();
    }
}
