/*
 * Logs banner ad load outcomes, success at debug level and failure at error level with the error's
 * message, and changes no state.
 */
package app.ixnorio.ui;

import android.util.Log;

import ads.AdEventListener;
import ads.AdLoadError;

public final class BannerAdListener extends AdEventListener {
    @Override
    public void onAdLoaded() {
        Log.d("Tracing MainActivity", "Banner loaded.");
    }

    @Override
    public void onAdFailedToLoad(AdLoadError adError) {
        Log.e("Tracing MainActivity", "Banner failed to load: " + adError.message);
    }
}
