// Stand-in for AppCompat's Toolbar: e0 is its expanded action view presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import widget.ExpandedMenuPresenter;

public class Toolbar extends FrameLayout {
    public ExpandedMenuPresenter e0;

    public Toolbar(Context context) {
        super(context);
    }
}
