// Stand-in for the Mobile Ads SDK's AdRequest: built from an AdRequest.Builder.
package a3;

import android.os.Bundle;

public final class h_2 {
    public final Bundle extras;

    public h_2(g builder) {
        this.extras = new Bundle(builder.extras);
    }
}
