// Stand-in for Play Billing's ProductDetails, read from its JSON.
package playbilling;

import org.json.JSONObject;

public final class ProductInfo {
    public final JSONObject json;
    public final String productId;
    public final String productType;

    /**
     * An empty productId or type is accepted here, unlike Play Billing's ProductDetails, which
     * throws.
     */
    public ProductInfo(JSONObject json) {
        this.json = json;
        this.productId = json.optString("productId");
        this.productType = json.optString("type");
    }

    public Offer getOfferDetails() {
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new Offer(offer);
    }

    public static final class Offer {
        public final String formattedPrice;
        public final String offerToken;

        Offer(JSONObject json) {
            this.formattedPrice = json.optString("formattedPrice");
            this.offerToken = json.optString("offerIdToken", null);
        }
    }
}
