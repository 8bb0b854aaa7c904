// Stand-in for the Mobile Ads SDK's InterstitialAd.load: completes with a blank ad, no network.
package m3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import a3.h_2;
import ads.AdLoadError;
import com.google.android.gms.internal.ads.op;
import interstitial.InterstitialLoadCallbackBase;
import remote.RemoteAdClient;

public final class a_2 {
    public static void a(Context context, String adUnitId, h_2 request, InterstitialLoadCallbackBase callback) {
        // Unlike the SDK, which requires the main thread for load, any thread may call this.
        if (context == null || adUnitId == null || request == null || callback == null) {
            throw new NullPointerException("Context, ad unit ID, request and callback cannot be null.");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.trim().isEmpty()) {
                callback.onAdFailedToLoad(new AdLoadError("Invalid ad unit ID."));
            } else {
                callback.onAdLoaded(new op(new RemoteAdClient(adUnitId)));
            }
        });
    }
}
