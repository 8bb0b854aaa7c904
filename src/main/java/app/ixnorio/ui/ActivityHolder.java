/*
 * Wraps a MainActivity reference so it can be handed as one object to ProStateUpdater.
 */
package app.ixnorio.ui;

import com.wellanor.ixnorio.MainActivity;

public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
