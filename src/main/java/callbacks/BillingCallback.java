/*
 * Handles the product-details response. It skips the response if the helper has ended or the code
 * is not OK. Otherwise it stores the formatted price of the first "ixnorio_pro" product that has
 * offer details in a static field, then runs the helper's refresh task if one is set.
 */
package callbacks;

import android.util.Log;

import app.ixnorio.ui.BillingHelper;
import playbilling.BillingOutcome;
import playbilling.ProductDetailsCallback;
import playbilling.ProductInfo;
import results.ProductDetailsResult;

/** Takes the Pro product's price from its details, then lets the screen refresh. */
public final class BillingCallback implements ProductDetailsCallback {
    public final BillingHelper helper;

    // kind 10: the Pro product's details.
    public BillingCallback(int kind, BillingHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onProductDetailsResponse(BillingOutcome result, ProductDetailsResult details) {
        Log.d("Tracing BillingHelper", "onProductDetailsResponse: " + result.responseCode);
        // Response code 0 is OK in Play Billing, and any other code leaves the stored price
        // unchanged.
        if (helper.ended || result.responseCode != 0) {
            return;
        }
        for (Object item : details.productDetailsList) {
            ProductInfo product = (ProductInfo) item;
            // A product without offer details is passed over.
            if ("ixnorio_pro".equals(product.productId) && product.getOfferDetails() != null) {
                BillingHelper.notationsUpgradePrice = product.getOfferDetails().formattedPrice;
                if (helper.refreshTask != null) {
                    helper.refreshTask.run();
                }
                // The method returns after the first match, so later entries are ignored.
                return;
            }
        }
    }
}
