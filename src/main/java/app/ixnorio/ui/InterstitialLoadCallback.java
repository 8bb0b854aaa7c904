/*
 * Receives interstitial ad load results and stores the ad on MainActivity for later display. A
 * failed load, or a load while the user is Pro, leaves activity.interstitialAd null, and callers
 * treat that null as no ad ready. Otherwise the ad is kept and an InterstitialContentCallback is
 * attached to its remote client.
 */
package app.ixnorio.ui;

import android.os.RemoteException;
import android.util.Log;

import com.wellanor.ixnorio.MainActivity;
import com.google.android.gms.internal.ads.op;

import ads.AdLoadError;
import interstitial.InterstitialAdBase;
import interstitial.InterstitialLoadCallbackBase;
import logging.AdLog;
import remote.FullScreenCallbackWrapper;
import remote.RemoteAdClient;

public final class InterstitialLoadCallback extends InterstitialLoadCallbackBase {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(AdLoadError adError) {
        Log.d("Tracing MainActivity", "Interstitial failed to load: " + adError.message);
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object loaded) {
        InterstitialAdBase ad = (InterstitialAdBase) loaded;
        // isPro is checked when loading ends, so a Pro user never keeps an ad, even one requested
        // earlier.
        if (activity.isPro) {
            activity.interstitialAd = null;
        } else {
            activity.interstitialAd = (op) ad;
            Log.d("Tracing MainActivity", "Interstitial loaded.");
            InterstitialContentCallback contentCallback = new InterstitialContentCallback(this);
            try {
                RemoteAdClient remoteAd = activity.interstitialAd.c;
                // Without a remote client the ad is still stored, only without the content
                // callback.
                if (remoteAd != null) {
                    remoteAd.setFullScreenContentCallback(new FullScreenCallbackWrapper(contentCallback));
                }
            } catch (RemoteException e) {
                AdLog.logError("#007 Could not call remote method.", e);
            }
        }
    }
}
