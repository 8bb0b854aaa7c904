// Stand-in for the Mobile Ads SDK's banner AdView: a load completes with a blank ad, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import a3.h_2;
import ads.AdEventListener;

public class AdView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdEventListener listener;
    private boolean paused;
    private boolean destroyed;
    private boolean pendingLoad;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    /** Loads the request; the result reaches the listener on the UI thread, held back while paused. */
    public void b(h_2 request) {
        if (request == null) throw new NullPointerException("AdRequest cannot be null.");
        if (destroyed) return;
        pendingLoad = true;
        handler.post(this::deliver);
    }

    private void deliver() {
        if (destroyed || paused || !pendingLoad) return;
        pendingLoad = false;
        if (listener != null) listener.onAdLoaded();
    }

    public void a() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public void c() {
        paused = true;
    }

    public void d() {
        paused = false;
        if (pendingLoad) handler.post(this::deliver);
    }
}
