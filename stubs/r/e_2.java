// Stand-in for androidx ConstraintSet: constraints by view id, applied to a ConstraintLayout's children.
package r;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

public class e_2 {
    public final HashMap<Integer, d_2> a = new HashMap<>();

    /** Sets the vertical weight of the view with this id. */
    public void f(int id, float weight) {
        a.computeIfAbsent(id, k -> new d_2()).Q = weight;
    }

    /** Applies the set to the layout's children that have an entry. */
    public void a(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            d_2 c = a.get(child.getId());
            if (c == null) {
                continue;
            }
            c_2 params = (c_2) child.getLayoutParams();
            params.width = c.b;
            params.height = c.c;
            params.setMargins(c.D, c.F, c.E, c.G);
            params.weight = params.E = c.Q;
            params.D = c.R;
            child.setLayoutParams(params);
            child.setVisibility(c.J);
            child.setAlpha(c.U);
            child.setRotation(c.X);
            child.setRotationX(c.Y);
            child.setRotationY(c.Z);
            child.setScaleX(c.a0);
            child.setScaleY(c.b0);
            if (!Float.isNaN(c.c0)) {
                child.setPivotX(c.c0);
                child.setPivotY(c.d0);
            }
            child.setTranslationX(c.e0);
            child.setTranslationY(c.f0);
            child.setTranslationZ(c.g0);
            if (c.V) {
                child.setElevation(c.W);
            }
        }
        layout.requestLayout();
    }
}
