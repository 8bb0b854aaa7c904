/*
 * Holds a strum on a GuitarArmView until run, so the call can be handed around as a Runnable.
 */
package app.ixnorio.ui;

import com.wellanor.ixnorio.GuitarArmView;

public final class GuitarArmRunnable implements Runnable {
    public final int[] fretPositions;
    public final GuitarArmView guitarArm;
    public final int stringIndex;

    public GuitarArmRunnable(GuitarArmView guitarArm, int[] fretPositions, int stringIndex) {
        this.guitarArm = guitarArm;
        this.fretPositions = fretPositions;
        this.stringIndex = stringIndex;
    }

    @Override
    public void run() {
        // stringIndex is one higher than the index playStrum receives, so a stringIndex of 1
        // becomes 0.
        guitarArm.playStrum(fretPositions, stringIndex - 1);
    }
}
