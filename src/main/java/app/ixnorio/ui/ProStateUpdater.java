package app.ixnorio.ui;

import android.util.Log;

import com.wellanor.ixnorio.MainActivity;

import support.ActivityWrapper;

public final class ProStateUpdater implements Runnable {
    public final ActivityWrapper holder;
    public final boolean isPro;

    public ProStateUpdater(ActivityWrapper holder, boolean isPro) {
        this.holder = holder;
        this.isPro = isPro;
    }

    @Override
    public void run() {
        ActivityWrapper holder = this.holder;
        boolean isPro = this.isPro;
        MainActivity activity = (MainActivity) holder.target;
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        boolean changed = activity.isPro != isPro;
        activity.isPro = isPro;
        if (changed) {
            activity.invalidateOptionsMenu();
        }
        Log.d("Tracing MainActivity", "onProStateResolved: isPro=" + activity.isPro + " changed=" + changed);
        activity.updateAdVisibility();
        ShapeAdapter shapeAdapter = activity.shapeAdapter;
        activity.updateGuitarShape(shapeAdapter != null ? shapeAdapter.getSelectedShape() : null);
    }
}
