// Stand-in for androidx core's WindowInsetsCompat: wraps the platform WindowInsets.
package view;

import android.os.Build;
import android.view.WindowInsets;

import graphics.Insets;

public class WindowInsetsCompat {
    public final Impl impl;

    public WindowInsetsCompat(WindowInsets insets) {
        impl = new Impl(insets);
    }

    public static class Impl {
        public final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** The insets of the types in typeMask (WindowInsets.Type bits). */
        public Insets getInsets(int typeMask) {
            if (Build.VERSION.SDK_INT >= 30) {
                android.graphics.Insets i = insets.getInsets(typeMask);
                return new Insets(i.left, i.top, i.right, i.bottom);
            }
            // Below API 30 this stub ignores typeMask and gives the system window insets, whereas
            // androidx computes each requested type.
            return new Insets(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
    }
}
