/*
 * Checks that starting MainActivity fills the shape list from the search, selects row 0 and draws
 * it: across 6 strings and 17 frets, only the ball at each string's fret in that shape is visible.
 */
package com.wellanor.ixnorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.ixnorio.ui.ShapeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startFillsShapesFromTheNativeSearchAndDrawsTheFirst() throws Exception {
        MainActivity activity = Launch.startMain();
        assertTrue(activity.shapeAdapter.getCount() > 0);
        ShapeItem first = activity.shapeAdapter.getSelectedShape();
        assertEquals(activity.shapeAdapter.getItem(0), first);
        for (int string = 0; string < 6; string++) {
            for (int fret = 0; fret < 17; fret++) {
                View ball = ((GuitarFretStringView) activity.guitarArm.notes[string][fret].view).getBall();
                // A note of -1 matches no fret, leaving that string without a visible ball.
                assertEquals(first.notes[string] == fret ? View.VISIBLE : View.INVISIBLE, ball.getVisibility());
            }
        }
    }
}
