/*
 * Makes an activity draw edge to edge and keeps its content out from under the system bars. The
 * content root's own padding is captured first, and each insets pass goes through
 * InsetPaddingListener on top of that base.
 */
package display;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import app.ixnorio.ui.InsetPaddingListener;
import view.WindowInsetsCompat;

public final class EdgeToEdgeHelper {
    /** Lets the window draw behind the system bars and pads the content root by their insets. */
    public static void enable(Activity activity) {
        // API 30 and above use setDecorFitsSystemWindows, and older versions use the layout flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.getWindow().setDecorFitsSystemWindows(false);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // The first child of the content frame must exist, so call this after setContentView.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The paddings are read before any insets arrive, so they are the layout's own values and
        // repeated passes start from the same base.
        InsetPaddingListener listener = new InsetPaddingListener(-1, null, root.getPaddingLeft(),
                root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom());
        root.setOnApplyWindowInsetsListener((v, insets) -> {
            listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets));
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        // This asks for an insets pass at once, so the padding applies without waiting for a later
        // layout change.
        root.requestApplyInsets();
    }
}
