/*
 * Publishes a finished shape search to MainActivity's shape list on the UI thread, then redraws
 * the guitar with the selected shape.
 */
package app.ixnorio.ui;

import com.wellanor.ixnorio.MainActivity;

import java.util.Vector;

public final class ShapeListUpdater implements Runnable {
    public final MainActivity activity;
    public final int requestId;
    public final int selectedPosition;
    public final Vector<ShapeItem> shapes;

    public ShapeListUpdater(MainActivity activity, int requestId, int selectedPosition, Vector<ShapeItem> shapes) {
        this.activity = activity;
        this.requestId = requestId;
        this.selectedPosition = selectedPosition;
        this.shapes = shapes;
    }

    @Override
    public void run() {
        // A requestId that no longer matches searchCounter marks a search that was replaced, so
        // its results are dropped. For example, the results of request 3 are ignored once the
        // counter has reached 4.
        if (activity.isDestroyed() || activity.isFinishing() || requestId != activity.searchCounter) {
            return;
        }
        activity.searchTask = null;
        activity.shapeAdapter.selectedPosition = selectedPosition;
        activity.shapeAdapter.notifyDataSetChanged();
        activity.shapeAdapter.shapes = shapes;
        activity.shapeAdapter.notifyDataSetChanged();
        // If selectedPosition lies past the end of the new list, getSelectedShape falls back to
        // ShapeItem.EMPTY.
        activity.updateGuitarShape(activity.shapeAdapter.getSelectedShape());
    }
}
