// Stand-in for androidx.core's BuildCompat: b() is isAtLeastT (API 33+).
package c0;

import android.os.Build;

public final class c_2 {
    public static boolean b() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
