// Stand-in for Play Billing's PurchasesResponseListener.
package playbilling;

import java.util.List;

public interface PurchasesResponseCallback {
    void onQueryPurchasesResponse(BillingOutcome result, List purchases);
}
