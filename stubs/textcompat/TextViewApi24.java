// Stand-in for androidx.core's API 24 helper for locale number formats.
package textcompat;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

public final class TextViewApi24 {
    public static DecimalFormatSymbols getDecimalFormatSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }
}
