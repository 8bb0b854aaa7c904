// Stand-in for AppCompat's AppCompatTextView.
package widget;

import android.content.Context;
import android.widget.TextView;

/**
 * A plain TextView with no AppCompat tinting or text handling.
 */
public class CompatTextView extends TextView {
    public CompatTextView(Context context) {
        super(context);
    }
}
