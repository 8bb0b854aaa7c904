// Stand-in for the Mobile Ads SDK's debug-logging updater: with no server to ask, developer options decide.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.provider.Settings;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import adlogging.DebugLogSettings;

public final class mw {
    private final Context context;

    public mw(Context context) {
        this.context = context;
    }

    /** Stores and completes with whether debug logging is now enabled. */
    public ListenableFuture u() {
        return Futures.submit(() -> {
            boolean enabled = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0;
            synchronized (DebugLogSettings.lock) {
                DebugLogSettings.enabled = enabled;
            }
            return enabled;
        }, vw.a);
    }
}
