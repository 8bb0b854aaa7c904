// Stand-in for the Mobile Ads SDK's AdRequest: built from an AdRequest.Builder.
package a3;

public final class h_2 {
    public h_2(g builder) {
    }
}
