// Stand-in for Play Billing's timeout runnable: answers a purchases query that took too long.
package runners;

import com.google.android.gms.internal.play_billing.w_2;

import playbilling.BillingOutcome;
import playbilling.PlayBillingClient;
import playbilling.PurchasesResponseCallback;

public final class TimeoutRunnable implements Runnable {
    private final PlayBillingClient client;
    private final PurchasesResponseCallback callback;

    // kind 20: a purchases query.
    public TimeoutRunnable(PlayBillingClient client, int kind, PurchasesResponseCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void run() {
        BillingOutcome result = client.timeoutResult();
        client.logResult(24, 9, result);
        callback.onQueryPurchasesResponse(result, w_2.u);
    }
}
