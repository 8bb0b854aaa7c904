// Stand-in for the Mobile Ads SDK's AdFormat.
package adformat;

public enum AdFormat {
    INTERSTITIAL,
    REWARDED,
    APP_OPEN_AD
}
