// Stand-in for a Mobile Ads SDK callback; kind 1: the initializer's completion, which tells its waiting listeners.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import adsclient.AdsInitializer;
import adsclient.OnInitializationCompleteListener;

public final class re0 implements Runnable {
    public final AdsInitializer initializer;

    public re0(int kind, AdsInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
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
