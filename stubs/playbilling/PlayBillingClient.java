// Stand-in for Play Billing's BillingClient. It reaches no store: it connects only when a Play Store
// billing service resolves, offers no products and finds no purchases, and a launched purchase flow
// buys nothing. Only a test adds a product or records a purchase (addProductForTest/recordPurchaseForTest).
package playbilling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.t6_2;
import com.google.android.gms.internal.play_billing.w_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

import billing.ProductBuilder;
import holder.Holder;
import params.ParamsBuilder;
import results.ProductDetailsResult;

public final class PlayBillingClient {
    static final List<ProductInfo> products = new CopyOnWriteArrayList<>();
    static final List<Purchase> purchases = new CopyOnWriteArrayList<>();

    public volatile boolean ready;
    private volatile boolean closed;
    private final Context context;
    private final PurchasesUpdateCallback listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    PlayBillingClient(Context context, PurchasesUpdateCallback listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /** Test only: the store offers this in-app product at the given price. */
    public static ProductInfo addProductForTest(String productId, String formattedPrice) throws JSONException {
        JSONObject offer = new JSONObject().put("formattedPrice", formattedPrice).put("offerIdToken", "offer-" + productId);
        ProductInfo product = new ProductInfo(new JSONObject().put("productId", productId).put("type", "inapp")
                .put("oneTimePurchaseOfferDetails", offer));
        products.add(product);
        return product;
    }

    /** Test only: records an unacknowledged in-app purchase of the product. */
    public static Purchase recordPurchaseForTest(String productId) throws JSONException {
        Purchase purchase = new Purchase(new JSONObject().put("productId", productId).put("purchaseState", 0)
                .put("purchaseToken", "token-" + productId + "-" + System.nanoTime()).put("acknowledged", false));
        purchases.add(purchase);
        return purchase;
    }

    /** Test only: empties the store. */
    public static void clearForTest() {
        products.clear();
        purchases.clear();
    }

    public boolean isReady() {
        return ready; // endConnection clears it and a closed client never sets it
    }

    public void startConnection(BillingStateListener stateListener) {
        handler.post(() -> {
            if (closed) {
                stateListener.onSetupFinished(new BillingOutcome(-1));
                return;
            }
            // Like the library's bind: without a Play Store billing service there is no connection.
            Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
            ready = !context.getPackageManager().queryIntentServices(bind, 0).isEmpty();
            stateListener.onSetupFinished(new BillingOutcome(ready ? 0 : 3));
        });
    }

    public void queryProductDetails(Holder params, ProductDetailsCallback callback) {
        ParamsBuilder query = (ParamsBuilder) params.value;
        run(() -> {
            List<ProductInfo> found = new ArrayList<>();
            for (Object requested : query.products) {
                ProductBuilder.Product product = (ProductBuilder.Product) requested;
                for (ProductInfo info : products) {
                    if (info.productId.equals(product.productId) && info.productType.equals(product.productType)) {
                        found.add(info);
                    }
                }
            }
            handler.post(() -> callback.onProductDetailsResponse(new BillingOutcome(0), new ProductDetailsResult(found)));
            return null;
        }, () -> callback.onProductDetailsResponse(timeoutResult(), new ProductDetailsResult(w_2.u)));
    }

    public void acknowledge(AcknowledgeParams params, AcknowledgeListener callback) {
        run(() -> {
            int code = 8; // ITEM_NOT_OWNED
            for (Purchase purchase : purchases) {
                if (purchase.c.optString("purchaseToken").equals(params.purchaseToken)) {
                    purchase.c.put("acknowledged", true);
                    code = 0;
                }
            }
            BillingOutcome result = new BillingOutcome(code);
            handler.post(() -> callback.onAcknowledged(result));
            return null;
        }, () -> callback.onAcknowledged(timeoutResult()));
    }

    // Runs the task while connected, else (or when it cannot start or times out) answers failed.
    private void run(Callable task, Runnable failed) {
        if (!isReady() || submit(task, 30000L, failed, handler, executor) == null) {
            failed.run();
        }
    }

    public BillingOutcome launchFlow(Activity activity, t6_2 params) {
        // No store UI can be shown here, so the flow cannot start and nothing is bought.
        BillingOutcome result = new BillingOutcome(isReady() ? 3 : -1);
        handler.post(() -> listener.onPurchasesUpdated(result, null));
        return result;
    }

    public void endConnection() {
        closed = true;
        ready = false;
        executor.shutdownNow();
        handler.removeCallbacksAndMessages(null);
    }

    /** Runs the task on the executor, or answers onTimeout if it has not finished in time; null when it cannot start. */
    public static Future submit(Callable task, long timeoutMs, Runnable onTimeout, Handler handler, ExecutorService executor) {
        Future future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }

    public Handler getHandler() {
        return handler;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public BillingOutcome timeoutResult() {
        // SERVICE_TIMEOUT while connected, SERVICE_DISCONNECTED otherwise.
        return new BillingOutcome(isReady() ? -3 : -1);
    }

    public void logResult(int reason, int operation, BillingOutcome result) {
        Log.w("BillingClient", "Operation " + operation + " failed (reason " + reason + "): " + result.responseCode);
    }
}
