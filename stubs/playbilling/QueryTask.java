// Stand-in for Play Billing's purchases query task: runs on the client's executor and answers the
// callback on the client's handler with the purchases of the product type.
package playbilling;

import com.google.android.gms.internal.play_billing.r_2;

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
        BillingOutcome result = new BillingOutcome(client.isReady() ? 0 : -1);
        // Only in-app products exist in this store.
        List found = r_2.j(result.responseCode == 0 && "inapp".equals(productType) ? PlayBillingClient.purchases : List.of());
        client.getHandler().post(() -> callback.onQueryPurchasesResponse(result, found));
        return null;
    }
}
