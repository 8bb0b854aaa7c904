// Stand-in for androidx.core's LocaleListPlatformWrapper: holds the platform LocaleList.
package c0;

import android.os.LocaleList;

public final class j_2 {
    public final LocaleList a;

    public j_2(LocaleList a) {
        this.a = a;
    }
}
