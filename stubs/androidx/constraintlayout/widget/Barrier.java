// Stand-in for androidx ConstraintLayout's Barrier: a helper view naming the views it follows and its side.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Barrier extends View {
    /** The barrier's solver widget: m0 is its margin. */
    public final Widget x = new Widget();
    public int[] referencedIds = new int[0];
    public int type;

    public Barrier(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int[] getReferencedIds() {
        return referencedIds;
    }

    public int getType() {
        return type;
    }

    public static class Widget {
        public int m0;
    }
}
