// Stand-in for androidx core's ContextCompat.getColorStateList.
package content;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Calls the API 23 method directly, where ContextCompat also serves older platform levels.
 */
public final class ColorListHelper {
    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }
}
