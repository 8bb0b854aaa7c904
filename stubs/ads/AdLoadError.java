// Stand-in for the Mobile Ads SDK's LoadAdError/AdError: why a load or show failed.
package ads;

public final class AdLoadError {
    public final String message;

    public AdLoadError(String message) {
        this.message = message;
    }
}
