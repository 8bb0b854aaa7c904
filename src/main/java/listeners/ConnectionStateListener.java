/*
 * Forwards billing connection events to the helper's handler thread. A finished setup is posted as
 * a kind 2 task holding the helper and the result, and a disconnect starts a retry.
 */
package listeners;

import app.dispatch.TaskRunnable;
import app.ixnorio.ui.BillingHelper;
import holder.Holder;
import playbilling.BillingOutcome;
import playbilling.BillingStateListener;

/** Hands the billing connection's state to BillingHelper on its handler. */
public final class ConnectionStateListener implements BillingStateListener {
    public final BillingHelper helper;

    // kind 9: the helper's connection.
    public ConnectionStateListener(int kind, BillingHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSetupFinished(BillingOutcome result) {
        helper.handler.post(new TaskRunnable(new Holder(helper), 2, result));
    }

    @Override
    public void onDisconnected() {
        helper.handler.post(() -> {
            // Checked on the handler, so a disconnect that arrives after the helper ended
            // schedules nothing.
            if (!helper.ended) {
                helper.connecting = false;
                helper.scheduleRetry();
            }
        });
    }
}
