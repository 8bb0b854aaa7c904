/*
 * A custom guitar-neck view that inflates its layout and builds a six-by-seventeen grid of
 * FretNote objects, one for each string and fret cell in that layout. Row i of the grid takes
 * string view i from each GuitarFretView with ids fret_0 through fret_16, so indices match what is
 * drawn on screen. playStrum plays one cell's sound resource through a new MediaPlayer. For any
 * string index above zero, it then posts a GuitarArmRunnable that keeps the strum going on the UI
 * thread. The shared playing flag is cleared only when a call reaches string index 0, which is how
 * callers can tell a strum has finished.
 */
package com.wellanor.ixnorio;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ixnorio.ui.FretNote;
import app.ixnorio.ui.GuitarArmRunnable;
import app.ixnorio.ui.ReleaseOnCompletionListener;
import app.ixnorio.ui.ShapeItem;

/**
 * A ConstraintLayout whose children come from R.layout.guitar_arm, so it must be created through a
 * constructor that takes an AttributeSet, as the layout inflater does.
 */
public class GuitarArmView extends ConstraintLayout {

    /**
     * Indexed as notes[string][fret]. There are 6 rows (strings 0 to 5) and 17 columns (frets 0 to
     * 16), so any index outside those ranges throws ArrayIndexOutOfBoundsException. The field is
     * final, but its inner arrays are public and can still be changed.
     */
    public final FretNote[][] notes;

    /**
     * Public and starts as ShapeItem.EMPTY, so code outside this class can read it before anything
     * has been assigned.
     */
    public ShapeItem state = ShapeItem.EMPTY;

    /**
     * Lower bound on a fret choice in playStrum: any value in strumAdjust below 0 skips that
     * string without making a sound.
     */
    public static final int START_INDEX = 0;

    /**
     * Nothing in this class sets the flag to true, so a caller is expected to set it before
     * starting a strum. playStrum sets it back to false once it reaches string 0.
     */
    public boolean playing;

    /**
     * Builds the whole note grid at once, so every FretNote exists as soon as the view is
     * inflated, before any strum is played.
     */
    public GuitarArmView(Context context, AttributeSet attributeSet) {
        // The superclass must be set up first, because inflate and findViewById below act on this
        // view as the parent.
        super(context, attributeSet);
        // Inflating with this as the root attaches the fret views as children. Without this step,
        // every findViewById below would return null and the casts would fail on their .strings
        // access.
        LayoutInflater.from(context).inflate(R.layout.guitar_arm, this);
        // Each entry pairs a raw sound resource with the string view at that fret, plus an int
        // argument. Along each row that int rises and wraps from 16 back to 1; row 0 reads 11, 12,
        // 13, 15, 16, 1, 2. Column 12 repeats column 0 in every row (row 0: 11 and 11; row 1: 4
        // and 4). Each fret_N id must resolve to a GuitarFretView whose strings array holds at
        // least six entries, or construction throws.
        notes = new FretNote[][]{
                new FretNote[]{
                        new FretNote(context, R.raw.c1, ((GuitarFretView)findViewById(R.id.fret_0)).strings[0], 11),
                        new FretNote(context, R.raw.c1_001, ((GuitarFretView)findViewById(R.id.fret_1)).strings[0], 12),
                        new FretNote(context, R.raw.c1_002, ((GuitarFretView)findViewById(R.id.fret_2)).strings[0], 13),
                        new FretNote(context, R.raw.c1_003, ((GuitarFretView)findViewById(R.id.fret_3)).strings[0], 15),
                        new FretNote(context, R.raw.c1_004, ((GuitarFretView)findViewById(R.id.fret_4)).strings[0], 16),
                        new FretNote(context, R.raw.c1_005, ((GuitarFretView)findViewById(R.id.fret_5)).strings[0], 1),
                        new FretNote(context, R.raw.c1_006, ((GuitarFretView)findViewById(R.id.fret_6)).strings[0], 2),
                        new FretNote(context, R.raw.c1_007, ((GuitarFretView)findViewById(R.id.fret_7)).strings[0], 4),
                        new FretNote(context, R.raw.c1_008, ((GuitarFretView)findViewById(R.id.fret_8)).strings[0], 5),
                        new FretNote(context, R.raw.c1_009, ((GuitarFretView)findViewById(R.id.fret_9)).strings[0], 6),
                        new FretNote(context, R.raw.c1_010, ((GuitarFretView)findViewById(R.id.fret_10)).strings[0], 8),
                        new FretNote(context, R.raw.c1_011, ((GuitarFretView)findViewById(R.id.fret_11)).strings[0], 9),
                        new FretNote(context, R.raw.c1_012, ((GuitarFretView)findViewById(R.id.fret_12)).strings[0], 11),
                        new FretNote(context, R.raw.c1_013, ((GuitarFretView)findViewById(R.id.fret_13)).strings[0], 12),
                        new FretNote(context, R.raw.c1_014, ((GuitarFretView)findViewById(R.id.fret_14)).strings[0], 13),
                        new FretNote(context, R.raw.c1_015, ((GuitarFretView)findViewById(R.id.fret_15)).strings[0], 15),
                        new FretNote(context, R.raw.c1_016, ((GuitarFretView)findViewById(R.id.fret_16)).strings[0], 16)
                },
                new FretNote[]{
                        new FretNote(context, R.raw.c2, ((GuitarFretView)findViewById(R.id.fret_0)).strings[1], 4),
                        new FretNote(context, R.raw.c2_001, ((GuitarFretView)findViewById(R.id.fret_1)).strings[1], 5),
                        new FretNote(context, R.raw.c2_002, ((GuitarFretView)findViewById(R.id.fret_2)).strings[1], 6),
                        new FretNote(context, R.raw.c2_003, ((GuitarFretView)findViewById(R.id.fret_3)).strings[1], 8),
                        new FretNote(context, R.raw.c2_004, ((GuitarFretView)findViewById(R.id.fret_4)).strings[1], 9),
                        new FretNote(context, R.raw.c2_005, ((GuitarFretView)findViewById(R.id.fret_5)).strings[1], 11),
                        new FretNote(context, R.raw.c2_006, ((GuitarFretView)findViewById(R.id.fret_6)).strings[1], 12),
                        new FretNote(context, R.raw.c2_007, ((GuitarFretView)findViewById(R.id.fret_7)).strings[1], 13),
                        new FretNote(context, R.raw.c2_008, ((GuitarFretView)findViewById(R.id.fret_8)).strings[1], 15),
                        new FretNote(context, R.raw.c2_009, ((GuitarFretView)findViewById(R.id.fret_9)).strings[1], 16),
                        new FretNote(context, R.raw.c2_010, ((GuitarFretView)findViewById(R.id.fret_10)).strings[1], 1),
                        new FretNote(context, R.raw.c2_011, ((GuitarFretView)findViewById(R.id.fret_11)).strings[1], 2),
                        new FretNote(context, R.raw.c2_012, ((GuitarFretView)findViewById(R.id.fret_12)).strings[1], 4),
                        new FretNote(context, R.raw.c2_013, ((GuitarFretView)findViewById(R.id.fret_13)).strings[1], 5),
                        new FretNote(context, R.raw.c2_014, ((GuitarFretView)findViewById(R.id.fret_14)).strings[1], 6),
                        new FretNote(context, R.raw.c2_015, ((GuitarFretView)findViewById(R.id.fret_15)).strings[1], 8),
                        new FretNote(context, R.raw.c2_016, ((GuitarFretView)findViewById(R.id.fret_16)).strings[1], 9)
                },
                new FretNote[]{
                        new FretNote(context, R.raw.c3, ((GuitarFretView)findViewById(R.id.fret_0)).strings[2], 15),
                        new FretNote(context, R.raw.c3_001, ((GuitarFretView)findViewById(R.id.fret_1)).strings[2], 16),
                        new FretNote(context, R.raw.c3_002, ((GuitarFretView)findViewById(R.id.fret_2)).strings[2], 1),
                        new FretNote(context, R.raw.c3_003, ((GuitarFretView)findViewById(R.id.fret_3)).strings[2], 2),
                        new FretNote(context, R.raw.c3_004, ((GuitarFretView)findViewById(R.id.fret_4)).strings[2], 4),
                        new FretNote(context, R.raw.c3_005, ((GuitarFretView)findViewById(R.id.fret_5)).strings[2], 5),
                        new FretNote(context, R.raw.c3_006, ((GuitarFretView)findViewById(R.id.fret_6)).strings[2], 6),
                        new FretNote(context, R.raw.c3_007, ((GuitarFretView)findViewById(R.id.fret_7)).strings[2], 8),
                        new FretNote(context, R.raw.c3_008, ((GuitarFretView)findViewById(R.id.fret_8)).strings[2], 9),
                        new FretNote(context, R.raw.c3_009, ((GuitarFretView)findViewById(R.id.fret_9)).strings[2], 11),
                        new FretNote(context, R.raw.c3_010, ((GuitarFretView)findViewById(R.id.fret_10)).strings[2], 12),
                        new FretNote(context, R.raw.c3_011, ((GuitarFretView)findViewById(R.id.fret_11)).strings[2], 13),
                        new FretNote(context, R.raw.c3_012, ((GuitarFretView)findViewById(R.id.fret_12)).strings[2], 15),
                        new FretNote(context, R.raw.c3_013, ((GuitarFretView)findViewById(R.id.fret_13)).strings[2], 16),
                        new FretNote(context, R.raw.c3_014, ((GuitarFretView)findViewById(R.id.fret_14)).strings[2], 1),
                        new FretNote(context, R.raw.c3_015, ((GuitarFretView)findViewById(R.id.fret_15)).strings[2], 2),
                        new FretNote(context, R.raw.c3_016, ((GuitarFretView)findViewById(R.id.fret_16)).strings[2], 4)
                },
                new FretNote[]{
                        new FretNote(context, R.raw.c4, ((GuitarFretView)findViewById(R.id.fret_0)).strings[3], 8),
                        new FretNote(context, R.raw.c4_001, ((GuitarFretView)findViewById(R.id.fret_1)).strings[3], 9),
                        new FretNote(context, R.raw.c4_002, ((GuitarFretView)findViewById(R.id.fret_2)).strings[3], 11),
                        new FretNote(context, R.raw.c4_003, ((GuitarFretView)findViewById(R.id.fret_3)).strings[3], 12),
                        new FretNote(context, R.raw.c4_004, ((GuitarFretView)findViewById(R.id.fret_4)).strings[3], 13),
                        new FretNote(context, R.raw.c4_005, ((GuitarFretView)findViewById(R.id.fret_5)).strings[3], 15),
                        new FretNote(context, R.raw.c4_006, ((GuitarFretView)findViewById(R.id.fret_6)).strings[3], 16),
                        new FretNote(context, R.raw.c4_007, ((GuitarFretView)findViewById(R.id.fret_7)).strings[3], 1),
                        new FretNote(context, R.raw.c4_008, ((GuitarFretView)findViewById(R.id.fret_8)).strings[3], 2),
                        new FretNote(context, R.raw.c4_009, ((GuitarFretView)findViewById(R.id.fret_9)).strings[3], 4),
                        new FretNote(context, R.raw.c4_010, ((GuitarFretView)findViewById(R.id.fret_10)).strings[3], 5),
                        new FretNote(context, R.raw.c4_011, ((GuitarFretView)findViewById(R.id.fret_11)).strings[3], 6),
                        new FretNote(context, R.raw.c4_012, ((GuitarFretView)findViewById(R.id.fret_12)).strings[3], 8),
                        new FretNote(context, R.raw.c4_013, ((GuitarFretView)findViewById(R.id.fret_13)).strings[3], 9),
                        new FretNote(context, R.raw.c4_014, ((GuitarFretView)findViewById(R.id.fret_14)).strings[3], 11),
                        new FretNote(context, R.raw.c4_015, ((GuitarFretView)findViewById(R.id.fret_15)).strings[3], 12),
                        new FretNote(context, R.raw.c4_016, ((GuitarFretView)findViewById(R.id.fret_16)).strings[3], 13)
                },
                new FretNote[]{
                        new FretNote(context, R.raw.c5, ((GuitarFretView)findViewById(R.id.fret_0)).strings[4], 1),
                        new FretNote(context, R.raw.c5_001, ((GuitarFretView)findViewById(R.id.fret_1)).strings[4], 2),
                        new FretNote(context, R.raw.c5_002, ((GuitarFretView)findViewById(R.id.fret_2)).strings[4], 4),
                        new FretNote(context, R.raw.c5_003, ((GuitarFretView)findViewById(R.id.fret_3)).strings[4], 5),
                        new FretNote(context, R.raw.c5_004, ((GuitarFretView)findViewById(R.id.fret_4)).strings[4], 6),
                        new FretNote(context, R.raw.c5_005, ((GuitarFretView)findViewById(R.id.fret_5)).strings[4], 8),
                        new FretNote(context, R.raw.c5_006, ((GuitarFretView)findViewById(R.id.fret_6)).strings[4], 9),
                        new FretNote(context, R.raw.c5_007, ((GuitarFretView)findViewById(R.id.fret_7)).strings[4], 11),
                        new FretNote(context, R.raw.c5_008, ((GuitarFretView)findViewById(R.id.fret_8)).strings[4], 12),
                        new FretNote(context, R.raw.c5_009, ((GuitarFretView)findViewById(R.id.fret_9)).strings[4], 13),
                        new FretNote(context, R.raw.c5_010, ((GuitarFretView)findViewById(R.id.fret_10)).strings[4], 15),
                        new FretNote(context, R.raw.c5_011, ((GuitarFretView)findViewById(R.id.fret_11)).strings[4], 16),
                        new FretNote(context, R.raw.c5_012, ((GuitarFretView)findViewById(R.id.fret_12)).strings[4], 1),
                        new FretNote(context, R.raw.c5_013, ((GuitarFretView)findViewById(R.id.fret_13)).strings[4], 2),
                        new FretNote(context, R.raw.c5_014, ((GuitarFretView)findViewById(R.id.fret_14)).strings[4], 4),
                        new FretNote(context, R.raw.c5_015, ((GuitarFretView)findViewById(R.id.fret_15)).strings[4], 5),
                        new FretNote(context, R.raw.c5_016, ((GuitarFretView)findViewById(R.id.fret_16)).strings[4], 6)
                },
                new FretNote[]{
                        new FretNote(context, R.raw.c6, ((GuitarFretView)findViewById(R.id.fret_0)).strings[5], 11),
                        new FretNote(context, R.raw.c6_001, ((GuitarFretView)findViewById(R.id.fret_1)).strings[5], 12),
                        new FretNote(context, R.raw.c6_002, ((GuitarFretView)findViewById(R.id.fret_2)).strings[5], 13),
                        new FretNote(context, R.raw.c6_003, ((GuitarFretView)findViewById(R.id.fret_3)).strings[5], 15),
                        new FretNote(context, R.raw.c6_004, ((GuitarFretView)findViewById(R.id.fret_4)).strings[5], 16),
                        new FretNote(context, R.raw.c6_005, ((GuitarFretView)findViewById(R.id.fret_5)).strings[5], 1),
                        new FretNote(context, R.raw.c6_006, ((GuitarFretView)findViewById(R.id.fret_6)).strings[5], 2),
                        new FretNote(context, R.raw.c6_007, ((GuitarFretView)findViewById(R.id.fret_7)).strings[5], 4),
                        new FretNote(context, R.raw.c6_008, ((GuitarFretView)findViewById(R.id.fret_8)).strings[5], 5),
                        new FretNote(context, R.raw.c6_009, ((GuitarFretView)findViewById(R.id.fret_9)).strings[5], 6),
                        new FretNote(context, R.raw.c6_010, ((GuitarFretView)findViewById(R.id.fret_10)).strings[5], 8),
                        new FretNote(context, R.raw.c6_011, ((GuitarFretView)findViewById(R.id.fret_11)).strings[5], 9),
                        new FretNote(context, R.raw.c6_012, ((GuitarFretView)findViewById(R.id.fret_12)).strings[5], 11),
                        new FretNote(context, R.raw.c6_013, ((GuitarFretView)findViewById(R.id.fret_13)).strings[5], 12),
                        new FretNote(context, R.raw.c6_014, ((GuitarFretView)findViewById(R.id.fret_14)).strings[5], 13),
                        new FretNote(context, R.raw.c6_015, ((GuitarFretView)findViewById(R.id.fret_15)).strings[5], 15),
                        new FretNote(context, R.raw.c6_016, ((GuitarFretView)findViewById(R.id.fret_16)).strings[5], 16)
                }
        };
    }

    // Plays the chosen fret on string i, then schedules the next lower string 30 ms later.
    public final void playStrum(final int[] strumAdjust, final int i) {
        // Only the lower bound is checked here, so a value above 16 still reaches the array access
        // and throws. For example, strumAdjust = {0, 2, 2, 1, 0, -1} with i = 5 makes no sound,
        // because strumAdjust[5] is -1, and moves straight on to scheduling.
        if (strumAdjust[i] >= START_INDEX) {
            // The chosen fret for string i comes from strumAdjust[i], so strumAdjust needs at
            // least i + 1 entries.
            FretNote note = notes[i][strumAdjust[i]];
            // A new MediaPlayer is created on every call rather than reused, so notes from earlier
            // strings keep sounding while later ones start.
            MediaPlayer mp = MediaPlayer.create(note.context, note.soundResId);
            // Playback starts before the listener is attached. The player object stays referenced
            // after this method returns because the listener is registered on it.
            mp.start();
            // Cleanup when the clip ends is handed to ReleaseOnCompletionListener, so this method
            // keeps no reference to the player.
            mp.setOnCompletionListener(new ReleaseOnCompletionListener());
        }
        // This test ends the chain. A call with i of 0 or below schedules nothing further, even if
        // strumAdjust[i] was skipped.
        if (i > 0) {
            // The runnable receives this view, the same strumAdjust array and the current i. The
            // next string plays after a 30 ms delay on this view's message queue rather than
            // immediately, which spreads the strings out in time. If each step moves down by one
            // string, a strum starting at i = 5 reaches string 0 after five delays, about 150 ms.
            postDelayed(new GuitarArmRunnable(this, strumAdjust, i), 30);
        } else {
            // Cleared only here, after the call for string index 0 has run, so playing stays true
            // during every pending delay of the strum.
            playing = false;
        }
    }

}
