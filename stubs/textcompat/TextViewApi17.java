// Stand-in for androidx.core's TextView API 17 helper.
package textcompat;

import android.widget.TextView;

import java.util.Locale;

public final class TextViewApi17 {
    public static Locale getTextLocale(TextView textView) {
        return textView.getTextLocale();
    }

    public static int getLayoutDirection(TextView textView) {
        return textView.getLayoutDirection();
    }

    public static int getTextDirection(TextView textView) {
        return textView.getTextDirection();
    }
}
