// Stand-in for a Mobile Ads SDK callback; kind 1: the initializer's completion, which tells its waiting listeners.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import adsclient.AdsInitializer;
import adsclient.OnInitializationCompleteListener;

public final class re0 implements Runnable {
    public final int kind;
    public final Object target;

    public re0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 1) throw new IllegalStateException("Unknown kind " + kind);
        AdsInitializer initializer = (AdsInitializer) target;
        List<OnInitializationCompleteListener> listeners;
        synchronized (initializer.lock) {
            initializer.initializing = false;
            initializer.initialized = true;
            listeners = new ArrayList<>(initializer.initListeners);
            initializer.initListeners.clear();
        }
        Map<String, Boolean> status = initializer.getInitializationStatus();
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
