// Stand-in for the Mobile Ads SDK's background executors.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class vw {
    public static final Executor a = Executors.newCachedThreadPool(
            new ThreadFactoryBuilder().setNameFormat("AdWorker #%d").setDaemon(true).build());
}
