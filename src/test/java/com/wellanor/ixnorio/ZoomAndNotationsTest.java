/*
 * Covers the main screen's zoom card and notations toggle. Expanding the first shape row opens a
 * single card that blurs the frame's siblings, strums the chord and closes on a tap or on back; in
 * landscape no card opens. The toggle swaps the type list between plain types and notations, keeps
 * that mode across pause and resume, and still drives the shape search. start() is also used by
 * NotationSettingsTest.
 */
package com.wellanor.ixnorio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RenderEffect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import app.ixnorio.ui.*;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import playbilling.PlayBillingClient;

@RunWith(RobolectricTestRunner.class)
public class ZoomAndNotationsTest {

    @Before
    @After
    public void reset() {
        PlayBillingClient.clearForTest();
        BillingHelper.proUnlocked = false;
        FeatureAccess.zoomUnlocked = false;
    }

    /**
     * The media info provider gives every source a 300 ms duration so players can prepare. After
     * Launch.settle, setting isPro and zoomUnlocked unlocks the gated features without any
     * billing.
     */
    static ActivityController<MainActivity> start() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Launch.settle(c.get());
        c.get().isPro = FeatureAccess.zoomUnlocked = true;
        return c;
    }

    /**
     * Builds a fresh view for row 0 with the real list as parent, clicks expand, then idles so the
     * fragment transaction commits.
     */
    static View expand(MainActivity a) {
        View v = a.shapeAdapter.getView(0, null, (ListView) a.findViewById(R.id.shapeList)).findViewById(R.id.expand_iv);
        v.performClick();
        ShadowLooper.idleMainLooper();
        return v;
    }

    static ZoomFragment zoom() {
        return (ZoomFragment) MainActivity.fragmentManager.findFragmentById(R.id.frame);
    }

    @Test
    public void expandOpensOneBlurredCardThatStrumsAndCloses() throws Exception {
        MainActivity a = start().get();
        RenderEffect[] fx = {null};
        ((ViewGroup) a.findViewById(R.id.frame).getParent()).addView(new View(a) {
            @Override
            public void setRenderEffect(RenderEffect e) {
                fx[0] = e;
            }
        }, 0);
        ShapeItem s = a.shapeAdapter.getSelectedShape();
        expand(a);
        ZoomFragment z = zoom();
        assertEquals(s.imageResId, shadowOf(z.zoomImage.getDrawable()).getCreatedFromResId());
        assertEquals(s.label, z.titleView.getText().toString());
        assertSame(TypefaceUtils.getChordTypeface(a), z.titleView.getTypeface());
        assertNotNull(fx[0]);
        // A second expand must not stack another card, so the back stack stays at one entry.
        expand(a);
        assertEquals(1, MainActivity.fragmentManager.getBackStackEntryCount());

        List<ShadowMediaPlayer> played = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((mp, p) -> played.add(p));
        z.getView().findViewById(R.id.zoom_play).performClick();
        ShadowLooper.idleMainLooper(150, java.util.concurrent.TimeUnit.MILLISECONDS);
        List<Integer> want = new ArrayList<>(), got = new ArrayList<>();
        // The expected strum goes from string index 5 down to 0, skipping negative entries. If
        // notes[5] is -1 and the rest are 0 or more, that gives five sounds starting with string
        // 4.
        for (int i = 5; i >= 0; i--) if (s.notes[i] >= 0) want.add(a.guitarArm.notes[i][s.notes[i]].soundResId);
        for (ShadowMediaPlayer p : played) got.add(p.getSourceResId());
        assertEquals(want, got);

        // Tapping the card's root view closes it and must clear the blur; back must do the same
        // without finishing the activity.
        z.getView().performClick();
        assertNull(zoom());
        assertNull(fx[0]);
        expand(a);
        assertNotNull(fx[0]);
        a.onBackPressed();
        assertNull(zoom());
        assertNull(fx[0]);
        assertFalse(a.isFinishing());
    }

    @Test
    public void landscapeOpensNoCard() throws Exception {
        // With the +land qualifier the expand icon is hidden and a click opens nothing, not even a
        // locked-feature toast.
        RuntimeEnvironment.setQualifiers("+land");
        View v = expand(start().get());
        assertNotEquals(View.VISIBLE, v.getVisibility());
        assertNull(zoom());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void toggleSwitchesTypeListKeepsModeAndTapStillSearches() throws Exception {
        ActivityController<MainActivity> c = start();
        MainActivity a = c.get();
        List<Object> types = Arrays.asList(a.getResources().getStringArray(R.array.types_array));
        ArrayList<View> out = new ArrayList<>();
        // The toggle is found by its content description, not by an id.
        a.getWindow().getDecorView().findViewsWithText(out, a.getString(R.string.notations), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ImageView iv = (ImageView) out.get(0);
        a.show_hide_notations(iv);
        assertEquals(R.drawable.ic_commom_notations, shadowOf(iv.getDrawable()).getCreatedFromResId());
        // Pause and resume must keep notations mode.
        c.pause().resume();
        assertEquals(NotationLists.notations(), a.typeAdapter.items);
        assertEquals("m7\nminor seventh", a.typeAdapter.items.get(8));
        ((ListView) a.findViewById(R.id.typeList)).performItemClick(null, 8, 8);
        Launch.settle(a);
        assertTrue(a.shapeAdapter.getCount() > 0);
        for (ShapeItem s : a.shapeAdapter.shapes) assertTrue(s.label, s.label.matches("[A-G][#b]?m7"));
        a.show_hide_notations(iv);
        assertEquals(R.drawable.ic_off_notations, shadowOf(iv.getDrawable()).getCreatedFromResId());
        c.pause().resume();
        // Toggling off must bring back the plain types array after resume too.
        assertEquals(types, a.typeAdapter.items);
    }
}
