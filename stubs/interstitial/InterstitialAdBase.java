// Stand-in for the Mobile Ads SDK's abstract InterstitialAd.
package interstitial;

import android.app.Activity;

public abstract class InterstitialAdBase {
    /** Shows the ad over the activity. */
    public abstract void b(Activity activity);
}
