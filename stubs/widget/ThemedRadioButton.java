// Stand-in for androidx.appcompat's AppCompatRadioButton.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A plain RadioButton, without AppCompat's button and background tinting.
 */
public class ThemedRadioButton extends RadioButton {
    public ThemedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
