// Stand-in for Play Billing's PurchasesUpdatedListener.
package playbilling;

import java.util.List;

public interface PurchasesUpdateCallback {
    void onPurchasesUpdated(BillingOutcome result, List purchases);
}
