// Stand-in for Play Billing's ProductDetailsResponseListener.
package playbilling;

import results.ProductDetailsResult;

public interface ProductDetailsCallback {
    void onProductDetailsResponse(BillingOutcome result, ProductDetailsResult details);
}
