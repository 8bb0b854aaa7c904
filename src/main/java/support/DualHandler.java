package support;

import app.ixnorio.ui.BillingHelper;
import app.ixnorio.ui.BillingUpdateListener;
import app.ixnorio.ui.PendingRequest;

import java.util.List;

import playbilling.BillingOutcome;
import playbilling.PurchasesResponseCallback;

/**
 * Kind 20: a purchases result sets the Pro state, then the waiting request runs (first = helper,
 * second = request). Kind 21: the product details params of a purchase flow (first = product
 * details; second, the offer token, goes unread as no store flow is launched).
 */
public final class DualHandler implements PurchasesResponseCallback {
    public Object first;
    public Object second;

    public DualHandler(BillingHelper helper, PendingRequest request, int kind, boolean unused) {
        this.first = helper;
        this.second = request;
    }

    public DualHandler(int kind, boolean unused) {
    }

    @Override
    public void onQueryPurchasesResponse(BillingOutcome result, List purchases) {
        BillingHelper helper = (BillingHelper) first;
        if (!helper.ended) {
            new BillingUpdateListener(helper).onQueryPurchasesResponse(result, purchases);
            ((PendingRequest) second).onReady();
        }
    }
}
