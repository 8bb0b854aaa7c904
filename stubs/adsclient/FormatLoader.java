// Stand-in for the Mobile Ads SDK's per-format preloader created during initialization.
package adsclient;

import android.content.Context;

import adformat.AdFormat;

public final class FormatLoader {
    public final Context context;
    public final AdFormat format;

    public FormatLoader(Context context, AdFormat format) {
        this.context = context;
        this.format = format;
    }
}
