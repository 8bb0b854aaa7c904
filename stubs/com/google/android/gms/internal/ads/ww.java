// Stand-in for the Mobile Ads SDK's future helpers: logs the failure of a future nobody waits for.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutionException;

import adlogging.AdLogger;

public final class ww {
    public static void l(ListenableFuture future, String label) {
        future.addListener(() -> {
            try {
                Futures.getDone(future);
            } catch (ExecutionException | RuntimeException e) {
                AdLogger.warn(label + " failed", e);
            }
        }, MoreExecutors.directExecutor());
    }
}
