/*
 * Runs on the UI thread after product details arrive, and either refreshes the pro UI or starts
 * the purchase flow for the pro product. It re-enables the buy button and checks that the first
 * returned product is the expected one with offer details. It then builds single-product flow
 * parameters carrying the offer token and launches the flow through the billing client. Each
 * failure path shows the same purchase_unavailable toast.
 */
package app.ixnorio.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.wellanor.ixnorio.R;
import com.wellanor.ixnorio.getProVersionActivity;
import com.google.android.gms.internal.ads.t6_2;
import com.google.android.gms.internal.play_billing.r_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import handlers.KindedHandler;
import playbilling.BillingOutcome;
import playbilling.PlayBillingClient;
import playbilling.ProductInfo;
import playbilling.ProductParams;
import results.ProductDetailsResult;
import support.DualHandler;

public final class PurchaseFlowRunnable implements Runnable {
   public final BillingOutcome result;
   public final getProVersionActivity activity;
   public final PlayBillingClient flow;
   public final ProductDetailsResult details;

   public PurchaseFlowRunnable(getProVersionActivity activity, ProductDetailsResult details, BillingOutcome result, PlayBillingClient flow) {
      this.activity = activity;
      this.details = details;
      this.result = result;
      this.flow = flow;
   }

   @Override
   public final void run() {
      int initialState = getProVersionActivity.INITIAL_STATE;
      // Nothing runs once the activity is finishing or destroyed, including the button update.
      if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
         // The button is enabled again before any outcome, so the user can retry after a failure
         // toast.
         this.activity.billButton.setEnabled(true);
         // If the upgrade is already owned, only the UI is refreshed and no flow is launched.
         if (BillingHelper.proUnlocked) {
            this.activity.updateProUi();
         } else {
            List productDetailsList = (List)this.details.productDetailsList;
            // Needs a success code and at least one product; only the first entry is used.
            if (this.result.responseCode == 0 && !productDetailsList.isEmpty()) {
               ProductInfo productDetails = (ProductInfo)productDetailsList.get(0);
               // A different product ID or missing offer details aborts with the toast.
               if (!"ixnorio_pro".equals(productDetails.productId) || productDetails.getOfferDetails() == null) {
                  Toast.makeText(this.activity, R.string.purchase_unavailable, 0).show();
                  return;
               }

               DualHandler productDetailsParamsBuilder = new DualHandler(21, false);
               productDetailsParamsBuilder.first = productDetails;
               if (productDetails.getOfferDetails() != null) {
                  productDetails.getOfferDetails().getClass();
                  String offerToken = productDetails.getOfferDetails().offerToken;
                  // The offer token is set only when present; otherwise the builder's second slot
                  // keeps its default.
                  if (offerToken != null) {
                     productDetailsParamsBuilder.second = offerToken;
                  }
               }

               // Exactly one parameter entry is built, so the emptiness and null checks below pass
               // for this list.
               List productDetailsParams = Collections.singletonList(new ProductParams(productDetailsParamsBuilder));
               ArrayList paramsList = new ArrayList(productDetailsParams);
               boolean containsPackageName = false;
               if (paramsList.isEmpty()) {
                  throw new IllegalArgumentException("Details of the products must be provided.");
               }

               Iterator paramsIterator = paramsList.iterator();

               while (paramsIterator.hasNext()) {
                  ProductParams productDetailsParamsWrapper = (ProductParams)paramsIterator.next();
                  if (productDetailsParamsWrapper == null) {
                     throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                  }
               }

               // A non-empty "packageName" in the product's JSON sets the flag that is stored on
               // the flow builder.
               if (!paramsList.isEmpty() && !((ProductParams)paramsList.get(0)).details.json.optString("packageName").isEmpty()) {
                  containsPackageName = true;
               }

               t6_2 oldPurchaseDetailsBuilder = new t6_2(0);
               oldPurchaseDetailsBuilder.r = new KindedHandler(18);
               boolean isSubscription = containsPackageName;
               oldPurchaseDetailsBuilder.q = isSubscription;
               boolean isSubscriptionUpdate = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
               containsPackageName = TextUtils.isEmpty(null);
               if (isSubscriptionUpdate & !containsPackageName) {
                  throw new IllegalArgumentException(
                     "Please provide Old SKU purchase information(token/id) or original external transaction id, not both."
                  );
               }

               oldPurchaseDetailsBuilder.s = r_2.j(paramsList);
               oldPurchaseDetailsBuilder.t = new ArrayList();
               // The activity hosts the flow; any non-zero response code shows the toast.
               BillingOutcome billingResult = this.flow.launchFlow(this.activity, oldPurchaseDetailsBuilder);
               if (billingResult.responseCode != 0) {
                  Toast.makeText(this.activity, R.string.purchase_unavailable, 0).show();
               }
            } else {
               // Reached on a failed response code or an empty product list.
               Toast.makeText(this.activity, R.string.purchase_unavailable, 0).show();
            }
         }
      }
   }
}
