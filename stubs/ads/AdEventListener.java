// Stand-in for the Mobile Ads SDK's AdListener: the banner's load events.
package ads;

public abstract class AdEventListener {
    public abstract void onAdLoaded();

    public abstract void onAdFailedToLoad(AdLoadError adError);
}
