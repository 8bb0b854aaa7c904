/*
 * Applies window insets to a view as padding and, when a layer is chosen, as the inset of one
 * layer of a LayerDrawable. Padding is always the stored base value plus the current inset, so
 * repeated inset dispatches never add up.
 */
package app.ixnorio.ui;

import android.graphics.drawable.LayerDrawable;
import android.view.View;

import graphics.Insets;
import view.OnApplyWindowInsetsListener;
import view.WindowInsetsCompat;

public final class InsetPaddingListener implements OnApplyWindowInsetsListener {
    public final int layerIndex;
    public final int paddingBottom;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingTop;
    public final LayerDrawable layers;

    public InsetPaddingListener(int layerIndex, LayerDrawable layers, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.layerIndex = layerIndex;
        this.layers = layers;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets innerPadding = insets.impl.getInsets(135);
        // A negative layerIndex leaves the drawable untouched, and only the view's padding
        // changes.
        if (layerIndex >= 0) {
            layers.setLayerInset(layerIndex, innerPadding.left, innerPadding.top, innerPadding.right, innerPadding.bottom);
        }
        // For example, a base left of 16 with an inset left of 24 gives 40 on every dispatch.
        v.setPadding(paddingLeft + innerPadding.left,
            paddingTop + innerPadding.top,
            paddingRight + innerPadding.right,
            paddingBottom + innerPadding.bottom);
        // Returns the same insets object it received, without consuming it.
        return insets;
    }
}
