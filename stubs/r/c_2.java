// Stand-in for androidx ConstraintLayout.LayoutParams (short field names); in the stand-in layout E, the vertical weight, is the LinearLayout weight.
package r;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class c_2 extends LinearLayout.LayoutParams {
    /** Guide begin, end and percent. */
    public int a = -1, b = -1;
    public float c = -1f;
    /** Anchors: left-left, left-right, right-left, right-right, top-top, top-bottom, bottom-top, bottom-bottom, baseline. */
    public int d = -1, e = -1, f = -1, g = -1, h = -1, i = -1, j = -1, k = -1, l = -1;
    /** Circle anchor, radius and angle. */
    public int m = -1, n;
    public float o;
    /** Anchors: start-end, start-start, end-start, end-end. */
    public int p = -1, q = -1, r = -1, s = -1;
    /** Horizontal and vertical bias, dimension ratio. */
    public float z = 0.5f, A = 0.5f;
    public String B;
    /** Horizontal weight; vertical weight (taken from android:layout_weight, set by the super constructor). */
    public float D = -1f, E = weight;
    /** Chain styles (horizontal, vertical), match-constraint defaults, minimums and maximums (width, height). */
    public int F, G, H, I, J, K, L, M;
    /** Match-constraint percents (width, height). */
    public float N = 1f, O = 1f;
    /** Editor x, y and orientation. */
    public int P = -1, Q = -1, R = -1;
    /** Constrained width and height. */
    public boolean S, T;

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public c_2(int width, int height) {
        super(width, height);
    }

    public c_2(ViewGroup.LayoutParams source) {
        super(source);
    }

    public c_2(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
