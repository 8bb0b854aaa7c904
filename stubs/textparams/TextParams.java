// Stand-in for androidx.core's PrecomputedTextCompat.Params: how a text view measures its text (the paint and
// break strategy are kept; nothing reads the text direction or hyphenation frequency).
package textparams;

import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public final class TextParams {
    public final TextPaint paint;
    public final int breakStrategy;

    public TextParams(PrecomputedText.Params params) {
        this(params.getTextPaint(), null, params.getBreakStrategy(), 0);
    }

    public TextParams(TextPaint paint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
        this.paint = paint;
        this.breakStrategy = breakStrategy;
    }
}
