// Stand-in for Play Billing's QueryProductDetailsParams.Builder.
package params;

import com.google.android.gms.internal.play_billing.r_2;

import java.util.List;

import billing.ProductBuilder;

public final class ParamsBuilder {
    public r_2 products;

    public ParamsBuilder(int kind) {
    }

    public void setProducts(List list) {
        if (list == null || list.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        String type = ((ProductBuilder.Product) list.get(0)).productType;
        for (Object product : list) {
            if (!type.equals(((ProductBuilder.Product) product).productType)) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
        }
        products = r_2.j(list);
    }
}
