// Stand-in for androidx.core's ContextCompat.getColor.
package w;

import android.content.Context;

public final class c_2 {
    public static int a(Context context, int resId) {
        return context.getColor(resId);
    }
}
