/*
 * Handles view clicks for several owners, chosen by kind. Kind 0 is an AlertController's button, 1
 * ends an ActionSession, 2 collapses the toolbar's expanded action view, and any other kind closes
 * an OverlayController's activity.
 */
package app.dispatch;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import actionmode.ActionSession;
import menu.ExpandableMenuItem;
import overlay.OverlayController;
import widget.ExpandedMenuPresenter;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                AlertController alertController = (AlertController) this.target;
                // A message is sent only for the negative button with a message set.
                // Message.obtain copies it because a sent Message is recycled after delivery,
                // which keeps the stored one usable for later clicks.
                Message message = (v != alertController.buttonNegative || alertController.buttonNegativeMessage == null) ? null : Message.obtain(alertController.buttonNegativeMessage);
                if (message != null) {
                    message.sendToTarget();
                }
                // Every click then posts a message with what 1 and the dialog to the controller's
                // DialogButtonHandler.
                alertController.handler.obtainMessage(1, alertController.dialogInterface).sendToTarget();
                return;
            case 1:
                ((ActionSession) this.target).finish();
                return;
            case 2:
                // The presenter is read from the toolbar's e0 field; with no presenter or no
                // expanded item, the click does nothing.
                ExpandedMenuPresenter presenter = ((Toolbar) this.target).e0;
                ExpandableMenuItem item = null;
                if (presenter != null) {
                    item = presenter.expandedItem;
                }
                if (item != null) {
                    item.collapseActionView();
                    return;
                }
                return;
            default:
                OverlayController overlayController = (OverlayController) this.target;
                // closeState is set to 2 before finish is called on the activity.
                overlayController.closeState = 2;
                overlayController.activity.finish();
                return;
        }
    }
}
