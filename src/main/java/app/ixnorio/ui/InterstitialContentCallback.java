/*
 * Reacts to an interstitial's full-screen events. A dismissal or a failure to show clears the
 * activity's current ad and asks it to load a new one, so a used ad is never kept.
 */
package app.ixnorio.ui;

import android.util.Log;

import com.wellanor.ixnorio.MainActivity;

import ads.AdLoadError;
import interstitial.FullScreenContentCallback;

/** Full-screen events of a loaded interstitial: once it is closed (or cannot show) it is dropped and the next one loads. */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loadCallback;

    public InterstitialContentCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("Tracing MainActivity", "Interstitial shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("Tracing MainActivity", "Interstitial dismissed.");
        // The activity is reached through the load callback that created this callback.
        MainActivity activity = loadCallback.activity;
        activity.interstitialAd = null;
        activity.loadInterstitialAd();
    }

    /**
     * This follows the dismissal path, so a failed show still leads to a fresh load.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdLoadError adError) {
        Log.d("Tracing MainActivity", "Interstitial failed to show: " + adError.message);
        MainActivity activity = loadCallback.activity;
        activity.interstitialAd = null;
        activity.loadInterstitialAd();
    }
}
