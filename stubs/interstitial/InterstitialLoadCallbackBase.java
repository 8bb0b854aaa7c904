// Stand-in for the Mobile Ads SDK's InterstitialAdLoadCallback.
package interstitial;

import ads.AdLoadError;

public abstract class InterstitialLoadCallbackBase {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdLoadError adError);
}
