package app.ixnorio.ui;

import android.util.Log;

import com.wellanor.ixnorio.MainActivity;
import com.android.billingclient.api.Purchase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import billing.AcknowledgeParams;
import app.ixnorio.ui.BillingHelper;
import billing.BillingHelperBuilder;
import billing.BillingResult;
import billing.PurchaseListener;
import callbacks.ResultCallback;

public final class BillingManager implements PurchaseListener {
    public final BillingHelper billingClient;

    static {
        // Product ids per product type; the map is built but not kept.
        new HashMap<String, List<String>>().put("inapp", Arrays.asList("ixnorio_pro"));
    }

    public BillingManager(MainActivity activity) {
        ResultCallback billingCallback = new ResultCallback(19);
        BillingHelperBuilder builder = new BillingHelperBuilder(activity);
        builder.purchaseListener = this;
        builder.callback = billingCallback;
        builder.pendingPurchasesEnabled = true;
        billingClient = builder.build();

        if (billingClient.connected || billingClient.isReady()) {
            return;
        }
        billingClient.startConnection(new ResultCallback(17));
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Log.d("Tracing BillingManager", "onPurchasesUpdated() response: " + billingResult.responseCode);
        if (billingResult.responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                int purchaseState = purchase.b();
                JSONObject json = purchase.c;
                if (purchaseState == 1) {
                    if (!json.optBoolean("acknowledged", true)) {
                        grantEntitlement(purchase);
                        Log.i("Tracing BillingManager", "grantEntitlement() isAcknowledged");
                        String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgeParams params = new AcknowledgeParams();
                        params.purchaseToken = purchaseToken;
                        billingClient.acknowledgePurchase(params, new ResultCallback(16));
                        continue;
                    }
                    grantEntitlement(purchase);
                }
            }
        }
    }

    public static void grantEntitlement(Purchase purchase) {
        Log.i("Tracing BillingManager", "Granting entitlement for purchase: " + purchase.a().get(0));
    }
}
