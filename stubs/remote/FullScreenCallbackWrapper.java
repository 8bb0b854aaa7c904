// Stand-in for the Mobile Ads SDK's binder wrapper that forwards full-screen events to the app's callback.
package remote;

import ads.AdLoadError;
import interstitial.FullScreenContentCallback;

public final class FullScreenCallbackWrapper {
    private final FullScreenContentCallback callback;

    public FullScreenCallbackWrapper(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    void onShowed() {
        callback.onAdShowedFullScreenContent();
    }

    void onDismissed() {
        callback.onAdDismissedFullScreenContent();
    }

    void onFailedToShow(AdLoadError error) {
        callback.onAdFailedToShowFullScreenContent(error);
    }
}
