// Stand-in for androidx core's CompoundButtonCompat (setButtonTintList).
package compat;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public final class ButtonTintHelper {
    /**
     * No pre-API-21 fallback, unlike CompoundButtonCompat.
     */
    public static void setTint(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }
}
