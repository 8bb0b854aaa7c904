/*
 * Wraps a Play billing client to decide whether the pro upgrade is owned and to keep the
 * connection alive. The constructor builds the client with a BillingUpdateListener and connects at
 * once. Purchase queries then run either directly when connected or, through runWhenReady, after a
 * backed-off reconnect. Query results reach BillingUpdateListener, which calls updateProState to
 * set the static proUnlocked flag and, when the flag flips, post a UI refresh to the registered
 * activity. The flags ended, connecting and retryScheduled together gate connect and
 * scheduleRetry, so neither starts a new attempt while one is running or scheduled.
 */
package app.ixnorio.ui;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.wellanor.ixnorio.getProVersionActivity;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.gms.internal.play_billing.w_2;

import java.util.ArrayList;

import compat.CompatActivity;
import app.dispatch.TaskRunnable;
import handlers.KindedHandler;
import listeners.ConnectionStateListener;
import ref.ActivityRef;
import playbilling.BillingOutcome;
import playbilling.PlayBillingClient;
import playbilling.PlayBillingClientBuilder;
import playbilling.PurchasesResponseCallback;
import playbilling.QueryTask;
import runners.TimeoutRunnable;
import support.DualHandler;

public final class BillingHelper {
   public final PlayBillingClient billingClient;
   public final Handler handler = new Handler(Looper.getMainLooper());
   /**
    * Holds requests that runWhenReady defers while disconnected; scheduleRetry clears it, dropping
    * them, once the retry limit is reached.
    */
   public final ArrayList pendingRequests = new ArrayList();
   public volatile boolean ended;
   public boolean connecting;
   /**
    * Counts the retries scheduled so far; it sets the backoff exponent, and further retries stop
    * at 7.
    */
   public int retryCount;
   public boolean retryScheduled;
   public ProUpdateTask refreshTask;
   public ActivityRef activityRef;
   /**
    * Shared by every instance; written by updateProState and read by PurchaseFlowRunnable to skip
    * the purchase flow once the upgrade is owned.
    */
   public static volatile boolean proUnlocked = false;
   public static String logPrefix = "";
   public static volatile String notationsUpgradePrice;
   /**
    * One runnable is reused for every delayed retry, so postDelayed always schedules the same
    * object.
    */
   public final ConnectionRunnable retryRunnable = new ConnectionRunnable(4, this);

   public BillingHelper(CompatActivity context) {
      PlayBillingClientBuilder billingClientBuilder = new PlayBillingClientBuilder(context);
      // Purchase updates from the client are routed to this listener's onPurchasesUpdated.
      billingClientBuilder.listener = new BillingUpdateListener(this);
      KindedHandler pendingPurchasesParams = new KindedHandler(19);
      billingClientBuilder.pendingParams = pendingPurchasesParams;
      this.billingClient = billingClientBuilder.build();
      this.connect();
   }

   public static void updateProState(BillingHelper helper, boolean unlocked) {
      // The change is measured before the flag is overwritten, so a repeated result with the same
      // value posts no UI work.
      boolean unlockedChanged = proUnlocked != unlocked;
      proUnlocked = unlocked;
      Log.d("Tracing BillingHelper", "notations_upgrade_unlocked = " + proUnlocked + " changed=" + unlockedChanged);
      // The target is cast to getProVersionActivity, so activityRef must point at one.
      if (unlockedChanged && helper.activityRef != null) {
         getProVersionActivity activity = (getProVersionActivity)helper.activityRef.target;
         int initialState = getProVersionActivity.INITIAL_STATE;
         // Action 1 makes ProUpdateTask call updateProUi directly, without the extra repost that
         // action 0 performs.
         activity.runOnUiThread(new ProUpdateTask(activity, 1));
      }
   }

   public void runWhenReady(final PendingRequest request) {
      if (!this.ended) {
         if (this.isConnected()) {
            this.queryPurchases(request);
         } else if (this.connecting || this.retryScheduled || this.retryCount < 7) {
            this.pendingRequests.add(new TaskRunnable(this, 1, request));
            // While connecting, no retry is requested, because scheduleRetry would return early
            // anyway.
            if (!this.connecting) {
               this.scheduleRetry();
            }
         }
      }
   }

   public void connect() {
      if (!this.ended && !this.connecting && !this.retryScheduled && !this.isConnected()) {
         // Set before startConnection so that a second call sees the attempt and returns early.
         this.connecting = true;
         Log.d("Tracing BillingHelper", "Starting connection to billing service");
         this.billingClient.startConnection(new ConnectionStateListener(9, this));
      }
   }

   public boolean isConnected() {
      // Either the client's ready field or its isReady() counts; after ended, the helper reports
      // disconnected regardless.
      return !this.ended && (this.billingClient.ready || this.billingClient.isReady());
   }

   public void queryPurchases(final PendingRequest request) {
      Log.d("Tracing BillingHelper", "Querying purchases for product ID: ixnorio_pro");
      // The request travels inside this callback, so its result goes to DualHandler rather than to
      // BillingUpdateListener.
      PurchasesResponseCallback callback = new DualHandler(this, request, 20, false);
      PlayBillingClient client = this.billingClient;
      // A null result means the query could not be started; report the failure directly.
      if (PlayBillingClient.submit(new QueryTask(client, callback, "inapp"), 30000L, new TimeoutRunnable(client, 20, callback), client.getHandler(), client.getExecutor()) == null) {
         BillingOutcome result = client.timeoutResult();
         client.logResult(25, 9, result);
         p_2 ignored = r_2.r;
         // The callback is invoked synchronously with the client's timeout result, so the caller
         // still receives a failure response.
         callback.onQueryPurchasesResponse(result, w_2.u);
      }
   }

   public void refreshProState() {
      if (!this.isConnected()) {
         // When not connected, only a backed-off retry is requested; the refresh itself is not
         // queued in pendingRequests.
         this.scheduleRetry();
      } else {
         Log.d("Tracing BillingHelper", "Querying purchases (refresh pro state)");
         // Using BillingUpdateListener as the callback sends the result through
         // onQueryPurchasesResponse, which recomputes proUnlocked and acknowledges purchases.
         PurchasesResponseCallback callback = new BillingUpdateListener(this);
         PlayBillingClient client = this.billingClient;
         if (PlayBillingClient.submit(new QueryTask(client, callback, "inapp"), 30000L, new TimeoutRunnable(client, 20, callback), client.getHandler(), client.getExecutor()) == null) {
            BillingOutcome result = client.timeoutResult();
            client.logResult(25, 9, result);
            p_2 ignored = r_2.r;
            callback.onQueryPurchasesResponse(result, w_2.u);
         }
      }
   }

   // Exponential backoff, capped at one minute.
   public void scheduleRetry() {
      if (!this.ended && !this.connecting && !this.retryScheduled && !this.isConnected()) {
         // At the limit, queued requests are dropped and no further retry is posted.
         if (this.retryCount >= 7) {
            Log.w("Tracing BillingHelper", "Billing connection retry limit reached");
            this.pendingRequests.clear();
         } else {
            // The delay doubles with each attempt: retryCount 0 gives 1000 ms, 3 gives 8000 ms,
            // and 6 gives 64000 ms, which is capped to 60000 ms.
            long delay = Math.min(1000L << this.retryCount, 60000L);
            this.retryCount++;
            // Marks the retry so that connect and further scheduleRetry calls do nothing until the
            // flag is cleared.
            this.retryScheduled = true;
            this.handler.postDelayed(this.retryRunnable, delay);
         }
      }
   }
}
