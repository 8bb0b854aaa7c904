// Stand-in for the Mobile Ads SDK's AdRequest.Builder.
package a3;

import android.os.Bundle;

public final class g {
    public final int kind;
    public final Bundle extras = new Bundle();

    public g(int kind) {
        this.kind = kind;
    }
}
