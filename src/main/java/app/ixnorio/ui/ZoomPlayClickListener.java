/*
 * Handles the zoom play button: when the hosting main activity has a guitar arm that is idle, it
 * starts strumming the notes captured at construction.
 */
package app.ixnorio.ui;

import android.view.View;

import com.wellanor.ixnorio.GuitarArmView;
import com.wellanor.ixnorio.MainActivity;

/** Plays the captured notes on the activity's guitar arm view. */
public final class ZoomPlayClickListener implements android.view.View.OnClickListener {

    public final ZoomFragment fragment;
    public final int[] notes;

    public ZoomPlayClickListener(ZoomFragment fragment, int[] notes) {
        this.fragment = fragment;
        this.notes = notes;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = (MainActivity) fragment.getActivity();
        // Does nothing once the fragment is detached or when no notes were passed.
        if (activity == null || notes == null) {
            return;
        }
        GuitarArmView arm = activity.guitarArm;
        if (arm != null && !arm.playing) {
            // Setting playing before starting the strum means taps during playback are ignored.
            arm.playing = true;
            arm.playStrum(notes, arm.notes.length - 1);
        }
    }
}
