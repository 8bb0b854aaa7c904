package com.google.ads.mediation;

import android.util.Log;

import com.wellanor.ixnorio.MainActivity;

import ads.AdLoadError;
import app.ixnorio.ui.InterstitialLoadCallback;
import interstitial.FullScreenContentCallback;

/** Full-screen events of a loaded interstitial: once it is closed (or cannot show) it is dropped and the next one loads. */
public final class d_2 extends FullScreenContentCallback {
    public final InterstitialLoadCallback a;

    public d_2(InterstitialLoadCallback a) {
        this.a = a;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("Tracing MainActivity", "Interstitial shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("Tracing MainActivity", "Interstitial dismissed.");
        MainActivity activity = a.activity;
        activity.interstitialAd = null;
        activity.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdLoadError adError) {
        Log.d("Tracing MainActivity", "Interstitial failed to show: " + adError.message);
        MainActivity activity = a.activity;
        activity.interstitialAd = null;
        activity.loadInterstitialAd();
    }
}
