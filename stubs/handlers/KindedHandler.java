// Stand-in for Play Billing's small internal listeners and params, one per kind: 15, 16 acknowledge
// listener, 17 connection listener (both only log), 18 subscription update params, 19 pending purchases params.
package handlers;

import android.util.Log;

import playbilling.AcknowledgeListener;
import playbilling.BillingOutcome;
import playbilling.BillingStateListener;

public final class KindedHandler implements AcknowledgeListener, BillingStateListener {
    public final int kind;

    public KindedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAcknowledged(BillingOutcome result) {
        Log.d("BillingClient", "Acknowledge finished (" + kind + "): " + result.responseCode);
    }

    @Override
    public void onSetupFinished(BillingOutcome result) {
        Log.d("BillingClient", "Setup finished (" + kind + "): " + result.responseCode);
    }

    @Override
    public void onDisconnected() {
        Log.d("BillingClient", "Service disconnected (" + kind + ")");
    }
}
