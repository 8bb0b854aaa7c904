/*
 * Connects to the billing client, handles purchase updates and checks whether the Pro product is
 * owned. The constructor builds the client with this object as its purchase listener and starts a
 * connection only when the client is not already ready. Purchase updates grant each purchase whose
 * purchaseState is 1 and acknowledge the ones not yet acknowledged. queryPurchases reports Pro
 * ownership back to MainActivity on the UI thread through ProStateUpdater.
 */
package app.ixnorio.ui;

import android.util.Log;

import com.wellanor.ixnorio.MainActivity;
import com.android.billingclient.api.Purchase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import handlers.KindedHandler;
import playbilling.AcknowledgeParams;
import playbilling.BillingOutcome;
import playbilling.PlayBillingClient;
import playbilling.PlayBillingClientBuilder;
import playbilling.PurchasesResponseCallback;
import playbilling.PurchasesUpdateCallback;
import playbilling.QueryTask;
import runners.TimeoutRunnable;

public final class BillingManager implements PurchasesUpdateCallback {
    public final PlayBillingClient billingClient;
    public final MainActivity activity;

    static {
        // Product ids per product type; the map is built but not kept.
        new HashMap<String, List<String>>().put("inapp", Arrays.asList("ixnorio_pro"));
    }

    public BillingManager(MainActivity activity) {
        this.activity = activity;
        KindedHandler billingCallback = new KindedHandler(19);
        PlayBillingClientBuilder builder = new PlayBillingClientBuilder(activity);
        builder.listener = this;
        builder.pendingParams = billingCallback;
        billingClient = builder.build();

        // startConnection is skipped when the client reports it is ready through either its flag
        // or isReady().
        if (billingClient.ready || billingClient.isReady()) {
            return;
        }
        billingClient.startConnection(new KindedHandler(17));
    }

    @Override
    public void onPurchasesUpdated(BillingOutcome billingResult, List purchases) {
        Log.d("Tracing BillingManager", "onPurchasesUpdated() response: " + billingResult.responseCode);
        // The whole update is ignored when the response code is not 0 or the list is null.
        if (billingResult.responseCode == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                int purchaseState = purchase.b();
                JSONObject json = purchase.c;
                if (purchaseState == 1) {
                    // A purchase with no acknowledged key counts as acknowledged because the
                    // default is true, so only an explicit false leads to acknowledge.
                    if (!json.optBoolean("acknowledged", true)) {
                        grantEntitlement(purchase);
                        Log.i("Tracing BillingManager", "grantEntitlement() isAcknowledged");
                        // The token key is used first, and purchaseToken is the fallback when
                        // token is missing.
                        String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgeParams params = new AcknowledgeParams();
                        params.purchaseToken = purchaseToken;
                        billingClient.acknowledge(params, new KindedHandler(16));
                        // This skips the plain grant below, so an unacknowledged purchase is
                        // granted once and not twice.
                        continue;
                    }
                    grantEntitlement(purchase);
                }
            }
        }
    }

    // Queries the purchases and lets MainActivity follow the Pro purchase.
    public void queryPurchases() {
        PurchasesResponseCallback callback = (result, purchases) -> {
            // A failed query posts no updater, so MainActivity keeps its current Pro state.
            if (result.responseCode != 0) {
                Log.w("Tracing BillingManager", "queryPurchases failed: " + result.responseCode);
                return;
            }
            boolean pro = false;
            for (Object purchase : purchases) {
                // pro becomes true when any purchase lists ixnorio_pro and b() returns 1 for it.
                // An empty list gives false.
                pro |= ((Purchase) purchase).a().contains("ixnorio_pro") && ((Purchase) purchase).b() == 1;
            }
            // Posting to the UI thread lets ProStateUpdater work on views and the options menu.
            activity.runOnUiThread(new ProStateUpdater(new ActivityHolder(activity), pro));
        };
        // A null return from submit means no query was scheduled, so the callback runs at once
        // with timeoutResult() and an empty list.
        if (PlayBillingClient.submit(new QueryTask(billingClient, callback, "inapp"), 30000L, new TimeoutRunnable(billingClient, 20, callback), billingClient.getHandler(), billingClient.getExecutor()) == null) {
            callback.onQueryPurchasesResponse(billingClient.timeoutResult(), Collections.emptyList());
        }
    }

    public static void grantEntitlement(Purchase purchase) {
        Log.i("Tracing BillingManager", "Granting entitlement for purchase: " + purchase.a().get(0));
    }
}
