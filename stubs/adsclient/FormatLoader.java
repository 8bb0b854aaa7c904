// Stand-in for the Mobile Ads SDK's per-format preloader created during initialization (nothing takes a preloaded ad).
package adsclient;

import android.content.Context;

import adformat.AdFormat;

public final class FormatLoader {
    public FormatLoader(Context context, AdFormat format) {
    }
}
