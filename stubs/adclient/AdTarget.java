// Stand-in for the Mobile Ads SDK's targeting of an ad request (its presence is what callers check).
package adclient;

public final class AdTarget {
}
