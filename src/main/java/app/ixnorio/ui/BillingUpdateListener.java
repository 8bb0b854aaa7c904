/*
 * Receives purchase query results and live purchase updates from the billing client and turns them
 * into the pro flag through BillingHelper.updateProState. A query result decides the flag fully: a
 * failure or no matching purchase clears it, and matching unacknowledged purchases are
 * acknowledged. A live update only ever sets the flag, then triggers a fresh query that performs
 * the acknowledgement.
 */
package app.ixnorio.ui;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import handlers.KindedHandler;
import playbilling.AcknowledgeParams;
import playbilling.BillingOutcome;
import playbilling.PurchasesResponseCallback;
import playbilling.PurchasesUpdateCallback;

public final class BillingUpdateListener implements PurchasesUpdateCallback, PurchasesResponseCallback {
   public final BillingHelper helper;

   public BillingUpdateListener(BillingHelper helper) {
      this.helper = helper;
   }

   @Override
   public void onQueryPurchasesResponse(BillingOutcome result, List purchases) {
      Log.d("Tracing BillingHelper", "onQueryPurchasesResponse: " + result.responseCode);
      // Results that arrive after the helper has ended are ignored entirely.
      if (this.helper.ended) {
         return;
      }

      // A failed or null result counts as not owned and clears any earlier unlock.
      if (result.responseCode != 0 || purchases == null) {
         Log.w("Tracing BillingHelper", "Failed to query purchases: " + result.responseCode);
         BillingHelper.updateProState(this.helper, false);
         return;
      }

      boolean foundProPurchase = false;
      Iterator purchaseIterator = purchases.iterator();

      while (purchaseIterator.hasNext()) {
         Purchase purchase = (Purchase)purchaseIterator.next();
         // A purchase counts only when a() contains the product ID and b() equals 1; every such
         // purchase is acknowledged if needed, not just the first.
         if (purchase.a().contains("ixnorio_pro") && purchase.b() == 1) {
            // Acknowledge purchases that are not acknowledged yet.
            if (!purchase.c.optBoolean("acknowledged", true)) {
               // Prefers "token" and falls back to "purchaseToken".
               String purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
               if (purchaseToken == null) {
                  throw new IllegalArgumentException("Purchase token must be set");
               }

               AcknowledgeParams params = new AcknowledgeParams();
               params.purchaseToken = purchaseToken;
               this.helper.billingClient.acknowledge(params, new KindedHandler(15));
            }

            // Ownership is granted without waiting for the acknowledgement to finish.
            foundProPurchase = true;
         }
      }

      BillingHelper.updateProState(this.helper, foundProPurchase);
   }

   @Override
   public void onPurchasesUpdated(BillingOutcome result, List purchases) {
      if (!this.helper.ended) {
         Log.d("Tracing BillingHelper", "onPurchasesUpdated: " + result.responseCode);
         if (result.responseCode == 0 && purchases != null) {
            Iterator purchaseIterator = purchases.iterator();

            Purchase purchase;
            // Scans for the first matching purchase; if none matches, the method returns and the
            // flag is left unchanged.
            do {
               if (!purchaseIterator.hasNext()) {
                  return;
               }

               purchase = (Purchase)purchaseIterator.next();
            } while (!purchase.a().contains("ixnorio_pro") || purchase.b() != 1);

            BillingHelper.updateProState(this.helper, true);
            // The follow-up query acknowledges the new purchase and confirms the flag.
            this.helper.refreshProState();
         }
      }
   }
}
