// Stand-in for Play Billing's purchases query task: runs on the client's executor and answers the
// callback on the client's handler with the purchases of the product type.
package playbilling;

import com.google.android.gms.internal.play_billing.r_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryTask implements Callable<Object> {
    private final PlayBillingClient client;
    private final PurchasesResponseCallback callback;
    private final String productType;

    public QueryTask(PlayBillingClient client, PurchasesResponseCallback callback, String productType) {
        this.client = client;
        this.callback = callback;
        this.productType = productType;
    }

    @Override
    public Object call() {
        BillingOutcome result = client.isReady() ? new BillingOutcome(0) : new BillingOutcome(-1);
        List found = new ArrayList();
        // Only in-app products exist in this store.
        if (result.responseCode == 0 && "inapp".equals(productType)) {
            synchronized (PlayBillingClient.purchases) {
                found.addAll(PlayBillingClient.purchases);
            }
        }
        client.getHandler().post(() -> callback.onQueryPurchasesResponse(result, r_2.j(found)));
        return null;
    }
}
