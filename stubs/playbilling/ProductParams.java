// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams, built from its builder.
package playbilling;

import support.DualHandler;

public final class ProductParams {
    public final ProductInfo details;

    public ProductParams(DualHandler builder) {
        if (builder.first == null) {
            throw new IllegalArgumentException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        this.details = (ProductInfo) builder.first;
    }
}
