// Stand-in for androidx.core's TextViewCompat selection callback wrapper (API 26-27): forwards to the wrapped callback.
package textcompat;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public final class SelectionModeCallback implements ActionMode.Callback {
    public final ActionMode.Callback wrapped;

    public SelectionModeCallback(ActionMode.Callback wrapped, TextView textView) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return wrapped.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // This only forwards the call, while androidx also rebuilds the text-processing menu items
        // here using the TextView that this stub ignores.
        return wrapped.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return wrapped.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        wrapped.onDestroyActionMode(mode);
    }
}
