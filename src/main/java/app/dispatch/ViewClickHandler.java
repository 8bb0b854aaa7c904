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

    public ViewClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                AlertController alertController = (AlertController) this.target;
                // Message.obtain copies the stored message, so the template stays reusable for
                // later clicks. Other buttons, or a negative button with no message, send nothing
                // here.
                Message message2 = (v != alertController.buttonNegative || alertController.buttonNegativeMessage == null) ? null : Message.obtain(alertController.buttonNegativeMessage);
                if (message2 != null) {
                    message2.sendToTarget();
                }
                // Every click, on any button, also posts what=1 with the dialog to the handler.
                alertController.handler.obtainMessage(1, alertController.dialogInterface).sendToTarget();
                return;
            case 1:
                ((ActionSession) this.target).finish();
                return;
            case 2:
                // Collapses the expanded action view if there is one; otherwise the click does
                // nothing.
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
                // closeState is set to 2 before the activity finishes.
                overlayController.closeState = 2;
                overlayController.activity.finish();
                return;
        }
    }
}
