// Stand-in for androidx.core's TextView API 16 helper.
package textcompat;

import android.widget.TextView;

public final class TextViewApi16 {
    public static boolean getIncludeFontPadding(TextView textView) {
        return textView.getIncludeFontPadding();
    }
}
