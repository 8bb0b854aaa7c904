package app.ixnorio.ui;

import android.view.View;
import android.widget.Toast;

import billing.ProductBuilder;
import holder.Holder;
import params.ParamsBuilder;
import playbilling.PlayBillingClient;

import com.wellanor.ixnorio.R;
import com.wellanor.ixnorio.getProVersionActivity;

import java.util.Collections;

/**
 * Handles the buy button on the Pro-version screen:
 *
 * <ul>
 *   <li>{@code proUnlocked == true} &mdash; re-run {@code updateProUi}.</li>
 *   <li>Billing not ready &mdash; toast "purchase unavailable".</li>
 *   <li>Otherwise disable the button and query the details of the Pro product.</li>
 * </ul>
 */
public final class BuyProClickListener implements android.view.View.OnClickListener {

    public final getProVersionActivity activity;

    public BuyProClickListener(getProVersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        getProVersionActivity activity = this.activity;
        if (BillingHelper.proUnlocked) {
            activity.updateProUi();
            return;
        }
        if (!activity.billingHelper.isConnected()) {
            Toast.makeText(activity, R.string.purchase_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled before the asynchronous query so repeated taps cannot start a second one.
        activity.billButton.setEnabled(false);
        ParamsBuilder queryBuilder = new ParamsBuilder(11);
        ProductBuilder product = new ProductBuilder();
        product.productId = "ixnorio_pro";
        product.productType = "inapp";
        queryBuilder.setProducts(Collections.singletonList(product.build()));
        // A null product list throws here, before any call reaches the billing client.
        if ((com.google.android.gms.internal.play_billing.r_2) queryBuilder.products == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        Holder query = new Holder(queryBuilder);
        PlayBillingClient client = activity.billingHelper.billingClient;
        // The result goes to MultiTaskAction together with the same client.
        client.queryProductDetails(query, new MultiTaskAction(activity, 0, client));
    }
}
