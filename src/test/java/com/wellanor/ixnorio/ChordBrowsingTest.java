/*
 * Drives chord browsing through MainActivity's root, type and shape lists. Each click is followed
 * by Launch.settle so the background search finishes and its results reach the adapters, and the
 * guitar arm then shows at most one ball per string. Tests cover the initial listing, filtering by
 * type for one root or all, search intents, strumming on a second tap, rotate and invert, state
 * kept across recreation, and other intents resetting the selection.
 */
package com.wellanor.ixnorio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import app.ixnorio.ui.ShapeItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ChordBrowsingTest {

    /**
     * Works like Launch.startMain but returns the controller so tests can send new intents or
     * recreate the activity.
     */
    static ActivityController<MainActivity> start() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Launch.settle(c.get());
        return c;
    }

    static void click(MainActivity a, int list, int pos) throws Exception {
        ((ListView) a.findViewById(list)).performItemClick(null, pos, pos);
        Launch.settle(a);
    }

    static View button(MainActivity a, int text) {
        ArrayList<View> out = new ArrayList<>();
        // Collects the window's views that show the string's text; the first one is used, and
        // finding none throws.
        a.getWindow().getDecorView().findViewsWithText(out, a.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return out.get(0);
    }

    static ImageView ball(MainActivity a, int string, int fret) {
        return ((GuitarFretStringView) a.guitarArm.notes[string][fret].view).getBall();
    }

    static ShapeItem shape(MainActivity a, int pos) {
        return (ShapeItem) a.shapeAdapter.getItem(pos);
    }

    static void assertDrawn(MainActivity a, ShapeItem s) {
        // Over 6 strings and 17 frets, only the ball at the shape's fret for each string is
        // visible; a note of -1 matches no fret, so a muted string shows no ball.
        assertSame(s, a.guitarArm.state);
        for (int string = 0; string < 6; string++)
            for (int fret = 0; fret < 17; fret++)
                assertEquals(s.notes[string] == fret ? View.VISIBLE : View.INVISIBLE, ball(a, string, fret).getVisibility());
    }

    static Set<String> labels(MainActivity a) {
        Set<String> out = new HashSet<>();
        for (int i = 0; i < a.shapeAdapter.getCount(); i++) out.add(shape(a, i).label);
        return out;
    }

    static void idle(long ms) {
        // Advances the main looper clock by ms and runs tasks delayed up to then, which paces the
        // strum.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void firstStartListsEveryShapeAndDrawsTheFirst() throws Exception {
        MainActivity a = Launch.startMain();
        assertEquals(0, a.rootAdapter.selectedIndex);
        assertEquals(0, a.typeAdapter.selectedIndex);
        int shown = a.shapeAdapter.getCount();
        assertEquals(a.findAllShapes(), shown);
        ListView list = a.findViewById(R.id.shapeList);
        // Row 0 is selected and gets selectedColor; other rows get notSelectedColor.
        assertEquals(a.getColor(R.color.selectedColor), ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
        assertEquals(a.getColor(R.color.notSelectedColor), ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());
        assertDrawn(a, shape(a, 0));
    }

    @Test
    public void everyTypePickListsOnlyThatTypeForOneRootAndForAll() throws Exception {
        MainActivity a = Launch.startMain();
        // Root position 6 is "C"; position 0 lists every root.
        assertEquals("C", a.rootAdapter.getItem(6));
        String[] roots = a.getResources().getStringArray(R.array.root_array);
        String[] types = a.getResources().getStringArray(R.array.types_array);
        for (int t = 1; t < types.length; t++) {
            // A type entry's first line is its label suffix, except an entry starting "M\n", which
            // adds nothing: a first line "m7" with root C gives "Cm7", while the "M" type gives
            // plain "C".
            String suffix = types[t].startsWith("M\n") ? "" : types[t].split("\n")[0];
            click(a, R.id.rootList, 6);
            click(a, R.id.typeList, t);
            assertEquals(Set.of("C" + suffix), labels(a));
            assertDrawn(a, shape(a, 0));
            if (suffix.isEmpty()) continue;
            click(a, R.id.rootList, 0);
            Set<String> want = new HashSet<>();
            // With root 0, each root from index 1 on must appear once with the suffix.
            for (int r = 1; r < roots.length; r++) want.add(roots[r] + suffix);
            assertEquals(want, labels(a));
        }
    }

    @Test
    public void searchBoxQueriesAndAQueryMatchingNothing() throws Exception {
        ActivityController<MainActivity> c = start();
        MainActivity a = c.get();
        // An ACTION_SEARCH intent runs the query: "C m7" narrows the list to Cm7, and the query
        // text stays in the box.
        c.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "C m7"));
        Launch.settle(a);
        assertEquals(Set.of("Cm7"), labels(a));
        assertEquals("C m7", a.queryEditText.getText().toString());
        // A query that matches nothing empties the list and leaves the arm on ShapeItem.EMPTY.
        c.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "Qx9"));
        Launch.settle(a);
        assertEquals(0, a.shapeAdapter.getCount());
        assertSame(ShapeItem.EMPTY, a.guitarArm.state);
    }

    @Test
    public void tapDrawsAndStrumsLowToHighOnceWithRootBallOnlyForPro() throws Exception {
        MainActivity a = Launch.startMain();
        List<ShadowMediaPlayer> played = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((mp, s) -> played.add(s));
        // The first tap on a shape only selects and draws it; shape 1 is "A" with string 5 muted,
        // and no sound plays.
        click(a, R.id.shapeList, 1);
        ShapeItem s = shape(a, 1);
        assertEquals("A", s.label);
        assertEquals(-1, s.notes[5]);
        assertEquals(1, a.shapeAdapter.selectedPosition);
        assertDrawn(a, s);
        assertEquals(R.drawable.ball, shadowOf(ball(a, 4, 0).getDrawable()).getCreatedFromResId());
        assertEquals(0, played.size());
        // Tapping the selected shape again strums: one player exists after 30 ms and the rest by
        // 150 ms.
        click(a, R.id.shapeList, 1);
        idle(30);
        assertEquals(1, played.size());
        idle(120);
        List<Integer> want = new ArrayList<>(), got = new ArrayList<>();
        // The expected order runs from string 5 down to 0, skipping muted strings, using each
        // played fret's sound resource.
        for (int i = 5; i >= 0; i--) if (s.notes[i] >= 0) want.add(a.guitarArm.notes[i][s.notes[i]].soundResId);
        for (ShadowMediaPlayer p : played) got.add(p.getSourceResId());
        assertEquals(want, got);
        assertFalse(a.guitarArm.playing);

        // With pro on, the root note's ball, here string 4 open, uses ball_root while the others
        // keep ball.
        a.isPro = true;
        click(a, R.id.shapeList, 1);
        assertEquals(R.drawable.ball_root, shadowOf(ball(a, 4, 0).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ball, shadowOf(ball(a, 3, 2).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void playRotateAndInvertButtons() throws Exception {
        MainActivity a = Launch.startMain();
        List<ShadowMediaPlayer> played = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((mp, s) -> played.add(s));
        button(a, R.string.play).performClick();
        idle(150);
        // Play strums the first shape; six players means all six strings sound.
        assertEquals(6, played.size());
        // Each rotate steps the scale through (-1,1), (-1,-1), (1,-1), (1,1), so four steps return
        // to the start.
        float[][] turns = {{-1, 1}, {-1, -1}, {1, -1}, {1, 1}};
        for (float[] t : turns) {
            button(a, R.string.rotate).performClick();
            assertEquals(t[0], a.guitarArm.getScaleX(), 0);
            assertEquals(t[1], a.guitarArm.getScaleY(), 0);
        }
        // Invert flips only scaleY, and a second press restores it.
        button(a, R.string.invert).performClick();
        assertEquals(-1, a.guitarArm.getScaleY(), 0);
        button(a, R.string.invert).performClick();
        assertEquals(1, a.guitarArm.getScaleY(), 0);
    }

    @Test
    public void recreateRestoresSelectionQueryAndArm() throws Exception {
        ActivityController<MainActivity> c = start();
        MainActivity a = c.get();
        click(a, R.id.rootList, 6);
        // Type 8 with root C is what puts "Cm7" in the query box after recreation.
        click(a, R.id.typeList, 8);
        click(a, R.id.shapeList, 1);
        button(a, R.string.rotate).performClick();
        c.recreate();
        MainActivity b = c.get();
        Launch.settle(b);
        assertNotSame(a, b);
        assertEquals(6, b.rootAdapter.selectedIndex);
        assertEquals(8, b.typeAdapter.selectedIndex);
        assertEquals("Cm7", b.queryEditText.getText().toString());
        assertEquals(1, b.shapeAdapter.selectedPosition);
        assertDrawn(b, shape(b, 1));
        // One rotate before recreation left scaleX at -1; the restored step carries on, so the
        // next rotate gives scaleY -1.
        assertEquals(-1, b.guitarArm.getScaleX(), 0);
        assertEquals(1, b.guitarArm.getScaleY(), 0);
        button(b, R.string.rotate).performClick();
        assertEquals(-1, b.guitarArm.getScaleY(), 0);
    }

    @Test
    public void otherIntentSelectsFirstShapeAndBackSendsTaskBack() throws Exception {
        ActivityController<MainActivity> c = start();
        MainActivity a = c.get();
        click(a, R.id.shapeList, 3);
        // A non-search intent selects shape 0 and draws it at once, without settling.
        c.newIntent(new Intent(Intent.ACTION_VIEW));
        assertEquals(0, a.shapeAdapter.selectedPosition);
        assertDrawn(a, shape(a, 0));
        a.onBackPressed();
        assertTrue(shadowOf(a).isTaskMovedToBack());
    }
}
