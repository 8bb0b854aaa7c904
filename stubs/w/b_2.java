// Stand-in for androidx.core's ContextCompat.getDrawable.
package w;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class b_2 {
    public static Drawable b(Context context, int resId) {
        // No pre-API-21 fallback, unlike ContextCompat.
        return context.getDrawable(resId);
    }
}
