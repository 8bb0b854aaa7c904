/*
 * Drives the pro upgrade flow against the test billing client (PlayBillingClient), which the tests
 * set up through its ForTest hooks. Covered are the menu entry, the price on the buy button,
 * failed buys, recorded purchases that unlock and get acknowledged, toasts for locked features,
 * reconnect backoff, queued requests and a failed purchase query. store() makes the billing
 * connection able to succeed. await() polls in real time because billing results arrive
 * asynchronously. idle() advances the main looper clock so that scheduled retries fire without
 * real waiting. The static flags on BillingHelper and FeatureAccess hold between activities, which
 * is why reset clears them first.
 */
package com.wellanor.ixnorio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;

import app.ixnorio.ui.BillingHelper;
import app.ixnorio.ui.BillingUpdateListener;
import app.ixnorio.ui.FeatureAccess;
import com.android.billingclient.api.Purchase;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import playbilling.BillingOutcome;
import playbilling.PlayBillingClient;

@RunWith(RobolectricTestRunner.class)
public class ProUpgradeTest {

    /**
     * Runs only before each test, and also clears the cached upgrade price so a price from an
     * earlier test cannot appear on the button.
     */
    @Before
    public void reset() {
        PlayBillingClient.clearForTest();
        BillingHelper.proUnlocked = false;
        BillingHelper.notationsUpgradePrice = null;
        FeatureAccess.zoomUnlocked = false;
    }

    static void store() throws Exception {
        // Registers a service under the Play Store package with the billing bind action, so the
        // helper's bind can resolve. Tests that skip this stay disconnected, and the class name is
        // never looked at.
        ComponentName cn = new ComponentName("com.android.vending", "x.Billing");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addServiceIfNotPresent(cn);
        pm.addIntentFilterForService(cn, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
    }

    /**
     * Tries up to 300 times with 10 ms sleeps, about three seconds, running main-looper work each
     * time. The final assert makes a timeout fail instead of passing silently.
     */
    static void await(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 300 && !c.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(c.getAsBoolean());
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs every delayed task due in that
     * window.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static getProVersionActivity pro() {
        return Robolectric.buildActivity(getProVersionActivity.class).setup().get();
    }

    static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /**
     * findViewsWithText matches text containing the label, ignoring case; get(0) throws if
     * proStatusView has no such view.
     */
    static View settingsControl(getProVersionActivity a) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        a.proStatusView.findViewsWithText(out, str(R.string.notation_settings), View.FIND_VIEWS_WITH_TEXT);
        return out.get(0);
    }

    /**
     * PopupMenu only supplies an empty Menu; the activity's create and prepare calls fill it, so
     * item titles follow the current pro state.
     */
    static Menu menu(MainActivity a) {
        Menu m = new PopupMenu(a, a.findViewById(R.id.rootList)).getMenu();
        a.onCreateOptionsMenu(m);
        a.onPrepareOptionsMenu(m);
        return m;
    }

    @Test
    public void menuOpensProScreenWithPlainLabelAndCloseCloses() throws Exception {
        MainActivity main = Launch.startMain();
        menu(main).performIdentifierAction(R.id.additional_features, 0);
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(getProVersionActivity.class.getName(), i.getComponent().getClassName());
        getProVersionActivity a = Robolectric.buildActivity(getProVersionActivity.class, i).setup().get();
        assertEquals(str(R.string.activate_pro_action), a.billButton.getText().toString());
        assertEquals(View.VISIBLE, a.billButton.getVisibility());
        assertEquals(View.GONE, a.proStatusView.getVisibility());
        // proStatusView is GONE, so its settings control is not shown even though it exists.
        assertFalse(settingsControl(a).isShown());
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        // The test expects the last child of the content root to be the close control.
        root.getChildAt(root.getChildCount() - 1).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void productPriceShowsOnButton() throws Exception {
        store();
        PlayBillingClient.addProductForTest("ixnorio_pro", "$2.99");
        getProVersionActivity a = pro();
        // The price string is formatted into activate_pro_with_price, so the exact text shows the
        // product was queried.
        await(() -> a.billButton.getText().toString().equals(str(R.string.activate_pro_with_price, "$2.99")));
    }

    @Test
    public void buyWhileNotConnectedToastsUnavailable() {
        getProVersionActivity a = pro();
        // Without store() the helper never connects, so the click toasts at once and leaves the
        // button enabled.
        a.billButton.performClick();
        assertEquals(str(R.string.purchase_unavailable), ShadowToast.getTextOfLatestToast());
        assertTrue(a.billButton.isEnabled());
    }

    @Test
    public void connectedBuyWithoutProductOrWithEmptyFlowStaysLocked() throws Exception {
        store();
        getProVersionActivity a = pro();
        await(() -> a.billingHelper.isConnected());
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            a.billButton.performClick();
            assertFalse(a.billButton.isEnabled());
            await(() -> a.billButton.isEnabled());
            await(() -> ShadowToast.shownToastCount() > 0);
            assertEquals(str(R.string.purchase_unavailable), ShadowToast.getTextOfLatestToast());
            assertFalse(BillingHelper.proUnlocked);
            assertEquals(View.VISIBLE, a.billButton.getVisibility());
            PlayBillingClient.addProductForTest("ixnorio_pro", "$2.99");
        }
    }

    @Test
    public void recordedPurchaseShowsProStatusAndIsAcknowledged() throws Exception {
        store();
        // The purchase is recorded before the activity exists, so it must be found by the query
        // made when the connection is set up.
        Purchase p = PlayBillingClient.recordPurchaseForTest("ixnorio_pro");
        getProVersionActivity a = pro();
        await(() -> a.proStatusView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.billButton.getVisibility());
        // Acknowledgement is expected to finish asynchronously, after the status view is shown.
        await(() -> p.c.optBoolean("acknowledged"));
        assertTrue(settingsControl(a).isShown());
        settingsControl(a).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(NotationSettingsActivity.class.getName(), i.getComponent().getClassName());
    }

    @Test
    public void recordedPurchaseUnlocksMainScreen() throws Exception {
        store();
        PlayBillingClient.recordPurchaseForTest("ixnorio_pro");
        MainActivity a = Launch.startMain();
        // isPro turns true asynchronously; the extra idle runs any UI updates posted after it.
        await(() -> a.isPro);
        ShadowLooper.idleMainLooper();
        assertEquals(str(R.string.pro_activated), menu(a).findItem(R.id.additional_features).getTitle().toString());
        assertEquals(View.GONE, a.adView.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.closeAd_iv).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.getPro_tv).getVisibility());
        assertNull(a.interstitialAd);
        assertTrue(FeatureAccess.zoomUnlocked);
        boolean root = false;
        // Scans 6 strings by 17 frets; the |= means a single visible root ball anywhere is enough.
        for (int s = 0; s < 6; s++) {
            for (int f = 0; f < 17; f++) {
                ImageView b = ((GuitarFretStringView) a.guitarArm.notes[s][f].view).getBall();
                root |= b.getVisibility() == View.VISIBLE
                        && shadowOf(b.getDrawable()).getCreatedFromResId() == R.drawable.ball_root;
            }
        }
        assertTrue(root);
        a.show_hide_notations(new ImageView(a));
        assertTrue(a.notationsShown);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void lockedFeaturesToastWithoutPurchase() throws Exception {
        MainActivity a = Launch.startMain();
        assertEquals(str(R.string.explore_pro), menu(a).findItem(R.id.additional_features).getTitle().toString());
        // Each of the two locked taps below must queue one billing request, giving queued + 2.
        int queued = a.billingHelper.pendingRequests.size();
        a.findViewById(R.id.closeAd_iv).performClick();
        assertEquals(str(R.string.locked_feature_ads), ShadowToast.getTextOfLatestToast());
        a.show_hide_notations(new ImageView(a));
        assertEquals(str(R.string.locked_feature_notations), ShadowToast.getTextOfLatestToast());
        assertFalse(a.notationsShown);
        assertEquals(queued + 2, a.billingHelper.pendingRequests.size());
        ListView list = a.findViewById(R.id.shapeList);
        a.shapeAdapter.getView(0, null, list).findViewById(R.id.expand_iv).performClick();
        assertEquals(str(R.string.locked_feature_zoom), ShadowToast.getTextOfLatestToast());
        // A locked zoom tap must add no fragment to the frame.
        assertNull(MainActivity.fragmentManager.findFragmentById(R.id.frame));
    }

    @Test
    public void retryBacksOffUpToSevenTimes() throws Exception {
        BillingHelper h = pro().billingHelper;
        // Expected delays in seconds: doubling from 1 to 32, then 60, for seven attempts. Each
        // pass idles to 1 ms before the deadline, checks the retry is still pending, and then lets
        // it fire.
        int[] s = {1, 2, 4, 8, 16, 32, 60};
        for (int i = 0; i < 7; i++) {
            assertEquals(i + 1, h.retryCount);
            idle(s[i] * 1000L - 1);
            assertTrue(h.retryScheduled);
            idle(1);
        }
        assertFalse(h.retryScheduled);
        assertTrue(h.pendingRequests.isEmpty());
        // Once retries are used up, even a reachable store must not reconnect. runWhenReady queues
        // without retrying, so over 600 s the count stays at 7 and the task never runs.
        store();
        int[] ran = {0};
        h.runWhenReady(() -> ran[0]++);
        idle(600_000);
        assertEquals(7, h.retryCount);
        assertEquals(0, ran[0]);
    }

    @Test
    public void queuedRequestsRunOnceConnectedAndNotAfterDestroy() throws Exception {
        // Each activity owns its own helper. c2 is destroyed before the store appears, so its
        // queued task must never run, while h's two tasks run once each.
        ActivityController<getProVersionActivity> c = Robolectric.buildActivity(getProVersionActivity.class).setup();
        BillingHelper h = c.get().billingHelper;
        ActivityController<getProVersionActivity> c2 = Robolectric.buildActivity(getProVersionActivity.class).setup();
        int[] ran = {0, 0};
        h.runWhenReady(() -> ran[0]++);
        h.runWhenReady(() -> ran[0]++);
        c2.get().billingHelper.runWhenReady(() -> ran[1]++);
        c2.pause().stop().destroy();
        store();
        // One second fires the first retry, which now connects; idling 120 s more checks that
        // nothing runs a second time.
        idle(1000);
        await(() -> ran[0] == 2);
        idle(120_000);
        assertArrayEquals(new int[] {2, 0}, ran);
    }

    @Test
    public void purchaseUpdateUnlocksAndAcknowledges() throws Exception {
        store();
        getProVersionActivity a = pro();
        await(() -> a.billingHelper.isConnected());
        Purchase p = PlayBillingClient.recordPurchaseForTest("ixnorio_pro");
        BillingUpdateListener l = new BillingUpdateListener(a.billingHelper);
        // With purchaseState 4 the update must leave pro locked; the same purchase with 0 must
        // unlock.
        p.c.put("purchaseState", 4);
        l.onPurchasesUpdated(new BillingOutcome(0), Collections.singletonList(p));
        ShadowLooper.idleMainLooper();
        assertFalse(BillingHelper.proUnlocked);
        p.c.put("purchaseState", 0);
        l.onPurchasesUpdated(new BillingOutcome(0), Collections.singletonList(p));
        // Checked before any looper idle, so the unlock must happen inside onPurchasesUpdated
        // itself, while acknowledgement can follow later.
        assertTrue(BillingHelper.proUnlocked);
        await(() -> p.c.optBoolean("acknowledged"));
        assertEquals(View.VISIBLE, a.proStatusView.getVisibility());
    }

    @Test
    public void failedPurchaseQueryTurnsProOff() throws Exception {
        store();
        PlayBillingClient.recordPurchaseForTest("ixnorio_pro");
        getProVersionActivity a = pro();
        await(() -> BillingHelper.proUnlocked);
        // Shutting down the client's executor makes the next purchase query fail. The queued task
        // must still run once, and pro must turn off with the buy button shown again.
        a.billingHelper.billingClient.getExecutor().shutdown();
        int[] ran = {0};
        a.billingHelper.runWhenReady(() -> ran[0]++);
        ShadowLooper.idleMainLooper();
        assertFalse(BillingHelper.proUnlocked);
        assertEquals(1, ran[0]);
        assertEquals(View.VISIBLE, a.billButton.getVisibility());
        assertEquals(View.GONE, a.proStatusView.getVisibility());
    }
}
