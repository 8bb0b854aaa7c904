/*
 * Exercises the notation settings screen under Robolectric: how rows are spread across the five
 * drawers, which drawer a class tap expands, how radio choices are saved and restored, and which
 * option labels a row's title produces. The static helpers walk the view tree to collect rows in
 * layout order, click a row's radio buttons, and open the activity or its preference file. The
 * tests compare rows by their index between two activity instances, so that walk order matters.
 * reset runs before and after each test, so the static unlock flags and the test billing client's
 * state cannot leak between tests.
 */
package com.wellanor.ixnorio;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import app.ixnorio.ui.BillingHelper;
import app.ixnorio.ui.FeatureAccess;

import java.util.ArrayList;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import playbilling.PlayBillingClient;
import r.c_2;

@RunWith(RobolectricTestRunner.class)
public class NotationSettingsTest {
    /**
     * DRAWERS and CLASSES are parallel arrays: a tap on CLASSES[k] is expected to expand
     * DRAWERS[k].
     */
    static final int[] DRAWERS = {R.id.triads_drawer, R.id.sevenths_drawer, R.id.ninths_drawer, R.id.elevenths_drawer, R.id.thirteenths_drawer};
    static final int[] CLASSES = {R.id.triads_class, R.id.sevenths_class, R.id.ninths_class, R.id.elevenths_class, R.id.thirteenths_class};

    @Before
    @After
    public void reset() {
        PlayBillingClient.clearForTest();
        BillingHelper.proUnlocked = false;
        FeatureAccess.zoomUnlocked = false;
    }

    /**
     * Depth-first and in child order, so two walks over the same layout list rows at the same
     * indexes. It does not descend into a row once one is found, and it returns the list that was
     * passed in.
     */
    static List<NotationSettingsItemView> rows(View v, List<NotationSettingsItemView> out) {
        if (v instanceof NotationSettingsItemView) out.add((NotationSettingsItemView) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) rows(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /**
     * This title text is also the preference key that everyRowSavedUnderItsOwnTitleAndRestored
     * reads back.
     */
    static String title(NotationSettingsItemView r) {
        return ((TextView) r.findViewById(R.id.title_tv)).getText().toString();
    }

    /**
     * Assumes each child of the row's radio group is a RadioButton; an index past the last child
     * makes getChildAt return null and the click fail.
     */
    static void check(NotationSettingsItemView r, int i) {
        ((RadioButton) r.radioGroup.getChildAt(i)).performClick();
    }

    static ActivityController<NotationSettingsActivity> open() {
        return Robolectric.buildActivity(NotationSettingsActivity.class).setup();
    }

    static SharedPreferences prefs() {
        Context c = RuntimeEnvironment.getApplication();
        // The file name comes from the notation_settings_sp string, so the test reads the same
        // file name the activity is expected to write.
        return c.getSharedPreferences(c.getString(R.string.notation_settings_sp), Context.MODE_PRIVATE);
    }

    @Test
    public void rowsInFiveDrawersWithFirstOptionChecked() {
        NotationSettingsActivity a = open().get();
        // The counts add to 4+9+10+8+7 = 38, the screen-wide total checked below, so no row may
        // sit outside a drawer.
        int[] want = {4, 9, 10, 8, 7};
        for (int d = 0; d < 5; d++) {
            List<NotationSettingsItemView> rs = rows(a.findViewById(DRAWERS[d]), new ArrayList<>());
            assertEquals(want[d], rs.size());
            for (NotationSettingsItemView r : rs) {
                assertTrue(r.radioGroup.getChildCount() > 0);
                assertEquals(0, r.getCheckedIndex());
            }
        }
        assertEquals(38, rows(a.findViewById(R.id.activity_settings), new ArrayList<>()).size());
    }

    @Test
    public void classTapOpensItsDrawerAndClosesOthers() {
        NotationSettingsActivity a = open().get();
        // The shuffled order checks that each tap collapses whichever drawer was open before, not
        // just the initial state.
        for (int k : new int[] {3, 0, 4, 1, 2}) {
            a.findViewById(CLASSES[k]).performClick();
            for (int d = 0; d < 5; d++) {
                View drawer = a.findViewById(DRAWERS[d]);
                // The tapped drawer's layout params must hold 4 in E and every other drawer 1; the
                // last argument 0 demands an exact float match.
                assertEquals(d == k ? 4f : 1f, ((c_2) drawer.getLayoutParams()).E, 0);
                for (View r : rows(drawer, new ArrayList<>()))
                    assertEquals(d == k, ((View) r.getParent()).getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void choiceSavedShownAgainAndUsedByMainList() throws Exception {
        ActivityController<NotationSettingsActivity> c = open();
        NotationSettingsActivity a = c.get();
        check(a.majorTriad, 1);
        check(a.halfDiminishedSeventh, 3);
        // Pausing is what saves; the click after it is never saved, so resume is expected to
        // reload index 1 and discard it.
        c.pause();
        check(a.majorTriad, 0);
        c.resume();
        assertEquals(1, a.majorTriad.getCheckedIndex());
        // A new activity instance must read back the saved index 3.
        assertEquals(3, open().get().halfDiminishedSeventh.getCheckedIndex());
        // start() sets the pro and zoom flags, so the notations toggle shows notations instead of
        // a locked-feature toast.
        MainActivity m = ZoomAndNotationsTest.start().get();
        m.show_hide_notations(new android.widget.ImageView(m));
        // Option 1 of the major triad is "Δ" (see titleGivesItsOptionsInOrder), and it shows up at
        // item 1 of the main list.
        assertEquals("Δ\nmajor triad", m.typeAdapter.items.get(1));
        assertEquals(a.getString(R.string.m7b5) + "\n" + a.getString(R.string.half_diminished_seventh), m.typeAdapter.items.get(11));
        // The minor triad was never changed, so its first option "m" is kept.
        assertEquals("m\nminor triad", m.typeAdapter.items.get(2));
    }

    @Test
    public void everyRowSavedUnderItsOwnTitleAndRestored() {
        ActivityController<NotationSettingsActivity> c = open();
        List<NotationSettingsItemView> rs = rows(c.get().findViewById(R.id.activity_settings), new ArrayList<>());
        // k % 2 * (count - 1) keeps option 0 on even rows and picks the last option on odd rows.
        // For example, row 3 with 4 options gets index 3, while a one-option row gets 0 either
        // way.
        for (int k = 0; k < 38; k++) check(rs.get(k), k % 2 * (rs.get(k).radioGroup.getChildCount() - 1));
        c.pause();
        // 38 keys means every row saves, including rows left at 0, and no two rows share a title,
        // since equal titles would collapse into one key.
        assertEquals(38, prefs().getAll().size());
        List<NotationSettingsItemView> back = rows(open().get().findViewById(R.id.activity_settings), new ArrayList<>());
        for (int k = 0; k < 38; k++) {
            int want = rs.get(k).getCheckedIndex();
            // The default -1 makes a missing key fail instead of matching index 0.
            assertEquals(title(rs.get(k)), want, prefs().getInt(title(rs.get(k)), -1));
            assertEquals(title(rs.get(k)), want, back.get(k).getCheckedIndex());
        }
    }

    /**
     * Builds a standalone row from an attribute set; a null title adds no title attribute. Option
     * labels are read in radio-group order.
     */
    static List<String> options(String title) {
        Context c = RuntimeEnvironment.getApplication();
        org.robolectric.android.AttributeSetBuilder b = Robolectric.buildAttributeSet();
        NotationSettingsItemView v = new NotationSettingsItemView(c, (title == null ? b : b.addAttribute(R.attr.title, title)).build());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < v.radioGroup.getChildCount(); i++)
            out.add(((TextView) v.radioGroup.getChildAt(i)).getText().toString());
        return out;
    }

    @Test
    public void titleGivesItsOptionsInOrder() {
        assertEquals(List.of("M", "Δ", "maj"), options("@string/major_triad"));
        assertEquals(List.of("dim", "°", "mb5", "m°5"), options("@string/diminished_triad"));
        assertEquals(List.of("ø13"), options("@string/half_diminished_thirteenth"));
        // Seven options, so the index 3 used in choiceSavedShownAgainAndUsedByMainList is in
        // range.
        assertEquals(7, options("@string/half_diminished_seventh").size());
    }
}
