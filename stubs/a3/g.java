// Stand-in for the Mobile Ads SDK's AdRequest.Builder.
package a3;

public final class g {
    public g(int kind) {
    }
}
