// Stand-in for the Mobile Ads SDK's FullScreenContentCallback.
package interstitial;

import ads.AdLoadError;

public abstract class FullScreenContentCallback {
    public abstract void onAdShowedFullScreenContent();

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdLoadError adError);
}
