// Stand-in for Play Billing's BillingClient.Builder.
package playbilling;

import android.content.Context;

import handlers.KindedHandler;

public final class PlayBillingClientBuilder {
    private final Context context;
    public PurchasesUpdateCallback listener;
    public KindedHandler pendingParams;

    public PlayBillingClientBuilder(Context context) {
        this.context = context;
    }

    public PlayBillingClient build() {
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (pendingParams == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        return new PlayBillingClient(context, listener);
    }
}
