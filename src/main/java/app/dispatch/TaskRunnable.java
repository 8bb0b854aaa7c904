/*
 * Lets one Runnable class stand for many small jobs: kind picks a branch in run, and target and
 * payload are cast to the types that branch expects, so a wrong pairing fails with a
 * ClassCastException. Branches advance a SerialExecutor, finish billing setup, start ads
 * initialization, complete futures and task sources, provide lazy dependencies and apply thread
 * settings before a task. Each branch returns after its work; none falls through.
 */
package app.dispatch;

import android.app.SearchableInfo;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

import com.wellanor.ixnorio.MainActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.jk;
import com.google.android.gms.internal.ads.ml;
import com.google.android.gms.internal.ads.ok;
import com.google.android.gms.internal.ads.re0;
import com.google.android.gms.internal.ads.sq;
import com.google.common.util.concurrent.ListenableFuture;

import adformat.AdFormat;

import adsclient.AdsInitializer;
import adsclient.ClientConfig;
import adsclient.FormatLoader;
import adsclient.InitTask;
import adsclient.MobileAdsSettingManager;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import app.ixnorio.ui.AdsInitListener;
import app.ixnorio.ui.BillingHelper;
import app.ixnorio.ui.ConnectionRunnable;
import app.ixnorio.ui.FretNote;
import app.ixnorio.ui.PendingRequest;

import async.ResolvableFuture;

import playbilling.BillingOutcome;
import billing.ProductBuilder;

import callbacks.BillingCallback;

import components.LazySet;
import components.OptionalProvider;

import executors.TaskFuture;
import executors.ThreadConfig;

import futures.FutureUtils;
import futures.TransformFuture;

import holder.Holder;

import inject.Provider;

import jobs.IntentProcessor;
import jobs.ResultProvider;

import params.ParamsBuilder;

import results.Outcome;

import tasks.TaskSource;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import app.service.FutureHolder;

/* Runs one of several small tasks, selected by kind, on the given target and payload. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * This constructor ignores kind and always uses kind 7, which completes the transform future
     * from its input future.
     */
    public TaskRunnable(TransformFuture target, ListenableFuture payload, int kind) {
        this.kind = 7;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Loop index, used only by kind 2.
        int i = 0;
        switch (this.kind) {
            case 0:
                {
                    SerialExecutor serialExecutor = (SerialExecutor) this.target;
                    Runnable runnable = (Runnable) this.payload;
                    try {
                        runnable.run();
                    } finally {
                        // The finally block advances the serial queue even when the task throws,
                        // so later tasks are not stranded.
                        serialExecutor.runNext();
                    }
                    return;
                }
            case 1:
                ((BillingHelper) this.target).queryPurchases((PendingRequest) this.payload);
                return;
            case 2:
                {
                    Holder holder = (Holder) this.target;
                    BillingOutcome result = (BillingOutcome) this.payload;
                    BillingHelper helper = (BillingHelper) holder.value;
                    // A helper that has already ended ignores a late setup result.
                    if (!helper.ended) {
                        helper.connecting = false;
                        // A nonzero response code means setup failed and schedules a retry; zero
                        // clears the retry state and proceeds.
                        if (result.responseCode != 0) {
                            Log.w("Tracing BillingHelper", "Billing setup failed: " + result.responseCode);
                            helper.scheduleRetry();
                        } else {
                            helper.handler.removeCallbacks(helper.retryRunnable);
                            helper.retryScheduled = false;
                            helper.retryCount = 0;
                            // Run the tasks that waited for the connection.
                            ArrayList pending = new ArrayList<>(helper.pendingRequests);
                            helper.pendingRequests.clear();
                            int size = pending.size();
                            while (i < size) {
                                Object task = pending.get(i);
                                i++;
                                ((Runnable) task).run();
                            }
                            Log.d("Tracing BillingHelper", "Querying product details");
                            ArrayList products = new ArrayList<>();
                            ProductBuilder product = new ProductBuilder();
                            // A single in-app product is queried.
                            product.productId = "ixnorio_pro";
                            product.productType = "inapp";
                            products.add(product.build());
                            ParamsBuilder builder = new ParamsBuilder(11);
                            builder.setProducts(products);
                            if (builder.products == null) {
                                throw new IllegalArgumentException("Product list must be set to a non empty list.");
                            }
                            Holder params = new Holder(builder);
                            helper.billingClient.queryProductDetails(params, new BillingCallback(10, helper));
                            helper.refreshProState();
                        }
                    }
                    return;
                }
            case 3:
                {
                    MainActivity activity = (MainActivity) this.target;
                    Context context = (Context) this.payload;
                    AdsInitListener listener = new AdsInitListener(activity);
                    AdsInitializer initializer = AdsInitializer.getInstance();
                    // Under the initializer lock, only one caller moves from idle to initializing.
                    // A caller arriving mid-initialization just registers its listener. A caller
                    // arriving afterwards gets the status and posts ConnectionRunnable kind 6 to
                    // the UI thread.
                    synchronized (initializer.lock) {
                        if (initializer.initializing) {
                            initializer.initListeners.add(listener);
                            return;
                        }
                        if (initializer.initialized) {
                            initializer.getInitializationStatus();
                            activity.runOnUiThread(new ConnectionRunnable(6, activity));
                            return;
                        }
                        initializer.initializing = true;
                        initializer.initListeners.add(listener);
                    }
                    if (context == null) {
                        throw new IllegalArgumentException("Context cannot be null.");
                    }
                    synchronized (initializer.settingManagerLock) {
                        try {
                            initializer.ensureSettingManager(context);
                            MobileAdsSettingManager manager = initializer.settingManager;
                            // The listener and adapter creator are set only when a setting manager
                            // exists; a RemoteException is logged and setup continues.
                            if (manager != null) {
                                manager.setInitListener(new re0(1, initializer));
                                initializer.settingManager.setAdapterCreator(new sq());
                            }
                        } catch (RemoteException e) {
                            AdsLog.error("MobileAdsSettingManager initialization failed", e);
                        }
                        ok.a(context);
                        // The labelled block picks where initialization runs. If ml.a.r() and the
                        // ok.nc config flag are both true, InitTask kind 1 goes to the background
                        // executor and break skips the rest. Otherwise, if ml.b.r() and the flag
                        // are both true, InitTask kind 0 goes to the worker executor. In every
                        // other case, initialization runs on the calling thread.
                        initializeBlock: {
                            if ((Boolean) ml.a.r()) {
                                jk flag = ok.nc;
                                if ((Boolean) ClientConfig.instance.flags.a(flag)) {
                                    AdsLog.info("Initializing on bg thread");
                                    AdsExecutors.background.execute(new InitTask(initializer, 1));
                                    break initializeBlock;
                                }
                            }
                            if ((Boolean) ml.b.r()) {
                                jk flag = ok.nc;
                                if ((Boolean) ClientConfig.instance.flags.a(flag)) {
                                    AdsExecutors.worker.execute(new InitTask(initializer, 0));
                                } else {
                                    AdsLog.info("Initializing on calling thread");
                                    initializer.initializeAds();
                                }
                            } else {
                                AdsLog.info("Initializing on calling thread");
                                initializer.initializeAds();
                            }
                        }
                        // The three format loaders are created after whichever initialization path
                        // was taken, still under settingManagerLock.
                        initializer.interstitialLoader = new FormatLoader(context, AdFormat.INTERSTITIAL);
                        initializer.rewardedLoader = new FormatLoader(context, AdFormat.REWARDED);
                        initializer.appOpenLoader = new FormatLoader(context, AdFormat.APP_OPEN_AD);
                    }
                    return;
                }
            case 4:
                {
                    MainActivity activity = (MainActivity) this.target;
                    SearchableInfo info = (SearchableInfo) this.payload;
                    // A result that arrives after the activity is finishing or destroyed is
                    // dropped.
                    if (!activity.isDestroyed() && !activity.isFinishing()) {
                        activity.searchableInfo = info;
                        activity.updateSearchView();
                    }
                    return;
                }
            case 5:
                ((IntentProcessor) this.target).process((Intent) this.payload);
                return;
            case 6:
                {
                    ResultProvider provider = (ResultProvider) this.target;
                    TaskSource source = (TaskSource) this.payload;
                    try {
                        // Any exception from compute goes to the source in place of a result.
                        source.setResult(provider.compute());
                    } catch (Exception e) {
                        source.setException(e);
                    }
                    return;
                }
            case 7:
                {
                    TransformFuture future = (TransformFuture) this.target;
                    Future input = (ListenableFuture) this.payload;
                    try {
                        // A cancelled input cancels this future without interrupting it and drops
                        // the input reference.
                        if (input.isCancelled()) {
                            future.inputFuture = null;
                            future.cancel(false);
                        } else {
                            try {
                                FutureUtils.getDone(input);
                            } catch (ExecutionException e) {
                                future.fail(e.getCause());
                            } catch (Throwable e) {
                                future.fail(e);
                            }
                        }
                    } finally {
                        // Because complete(null) sits in the finally block, it is reached after
                        // every branch above, including cancel and fail.
                        future.complete(null);
                    }
                    return;
                }
            case 8:
                ((TransformFuture) this.target).complete((Outcome) this.payload);
                return;
            case 9:
                {
                    JobService service = (JobInfoSchedulerService) this.target;
                    JobParameters params = (JobParameters) this.payload;
                    // Passing false tells JobScheduler not to reschedule the job.
                    service.jobFinished(params, false);
                    return;
                }
            case 10:
                {
                    OptionalProvider optional = (OptionalProvider) this.target;
                    Provider provider = (Provider) this.payload;
                    // A delegate still equal to EMPTY means no provider has been given yet; a
                    // second call throws.
                    if (optional.delegate != OptionalProvider.EMPTY) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    Consumer<Provider> waiting;
                    // The handler and delegate are swapped under the object's lock, and the saved
                    // consumer is called after the lock is released.
                    synchronized (optional) {
                        waiting = optional.handler;
                        optional.handler = null;
                        optional.delegate = provider;
                    }
                    waiting.accept(provider);
                    return;
                }
            case 11:
                {
                    LazySet set = (LazySet) this.target;
                    Provider provider = (Provider) this.payload;
                    synchronized (set) {
                        // A null values field means the set is not filled yet, so the provider is
                        // kept for later; otherwise its value is fetched and added at once.
                        if (set.values == null) {
                            set.pendingProviders.add(provider);
                        } else {
                            set.values.add(provider.get());
                        }
                    }
                    return;
                }
            case 12:
                ((FretNote) this.target).setTypeface((Typeface) this.payload);
                return;
            case 13:
                {
                    ThreadConfig config = (ThreadConfig) this.target;
                    Runnable runnable = (Runnable) this.payload;
                    // Priority and StrictMode policy apply to the current thread, so this must run
                    // on the thread that then runs the task. A null policy leaves the existing one
                    // in place.
                    android.os.Process.setThreadPriority(config.priority);
                    StrictMode.ThreadPolicy policy = config.threadPolicy;
                    if (policy != null) {
                        StrictMode.setThreadPolicy(policy);
                    }
                    runnable.run();
                    return;
                }
            default:
                {
                    Callable callable = (Callable) this.target;
                    // For the default kind, the callable's result resolves the future held by the
                    // FutureHolder, and any exception rejects it.
                    ResolvableFuture future = (TaskFuture) ((FutureHolder) this.payload).future;
                    try {
                        future.resolve(callable.call());
                    } catch (Exception e) {
                        future.reject(e);
                    }
                    return;
                }
        }
    }
}
