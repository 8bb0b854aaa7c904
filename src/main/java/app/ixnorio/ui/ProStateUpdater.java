/*
 * Applies a resolved Pro state to MainActivity on the UI thread. It stores the state, mirrors it
 * into FeatureAccess.zoomUnlocked and rebuilds the options menu only when the value changed. It
 * then refreshes the Pro-dependent views and redraws the selected shape.
 */
package app.ixnorio.ui;

import android.util.Log;

import com.wellanor.ixnorio.MainActivity;

public final class ProStateUpdater implements Runnable {
    public final ActivityHolder holder;
    public final boolean isPro;

    public ProStateUpdater(ActivityHolder holder, boolean isPro) {
        this.holder = holder;
        this.isPro = isPro;
    }

    @Override
    public void run() {
        ActivityHolder holder = this.holder;
        boolean isPro = this.isPro;
        MainActivity activity = (MainActivity) holder.activity;
        // A destroyed or finishing activity gets no update.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        boolean changed = activity.isPro != isPro;
        activity.isPro = isPro;
        FeatureAccess.zoomUnlocked = isPro;
        if (changed) {
            activity.invalidateOptionsMenu();
        }
        Log.d("Tracing MainActivity", "onProStateResolved: isPro=" + activity.isPro + " changed=" + changed);
        activity.refreshProVisibility();
        ShapeAdapter shapeAdapter = activity.shapeAdapter;
        // If there is no adapter yet, null is passed instead of a shape.
        activity.updateGuitarShape(shapeAdapter != null ? shapeAdapter.getSelectedShape() : null);
    }
}
