/*
 * Runs one of two UI-thread actions on its target, chosen by kind.
 */
package app.ixnorio.ui;

import com.wellanor.ixnorio.MainActivity;

/** Kind 4: a scheduled billing reconnect. Kind 6: the ads SDK is ready. */
public final class ConnectionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ConnectionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 4) {
            BillingHelper helper = (BillingHelper) target;
            // Clearing the flag before connecting lets the helper schedule a fresh retry if this
            // attempt fails.
            helper.retryScheduled = false;
            helper.connect();
        } else {
            MainActivity activity = (MainActivity) target;
            activity.adsInitialized = true;
            activity.refreshProVisibility();
        }
    }
}
