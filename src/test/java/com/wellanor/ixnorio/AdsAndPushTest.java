/*
 * Checks the ad and push paths of MainActivity: banner loads counted from the log, the
 * interstitial gate of twelve picks plus elapsed time, the pro switch that removes ads, a start
 * during a running ads initialization, topic subscription and the notification permission on first
 * start, and push messages becoming notifications. The ad tests first wait until ads are ready.
 */
package com.wellanor.ixnorio;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import adsclient.AdsInitializer;
import app.dispatch.TaskRunnable;
import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.ads.re0;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AdsAndPushTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity ready(MainActivity a) throws Exception {
        // Ads finish initializing off the main thread and post back, so this polls up to 1000
        // times at 5 ms, about five seconds, idling the looper each round.
        for (int i = 0; i < 1000 && !a.adsInitialized; i++) {
            Thread.sleep(5);
            idle();
        }
        // Waits for an empty task on the billing client's executor, then idles once more so
        // anything that work posted to the main thread has run.
        a.billingHelper.billingClient.getExecutor().submit(() -> { }).get();
        idle();
        assertTrue(a.adsInitialized);
        return a;
    }

    static long banners() {
        // The log accumulates over a test, so tests compare counts taken before and after an
        // action rather than absolute numbers.
        return ShadowLog.getLogsForTag("Tracing MainActivity").stream().filter(l -> l.msg.equals("Banner loaded.")).count();
    }

    static void pick(MainActivity a, int n) {
        ListView l = a.findViewById(R.id.shapeList);
        // Positions cycle 0, 1, 2; each click counts as one pick, whichever shape it hits.
        for (int i = 0; i < n; i++) l.performItemClick(null, i % 3, 0);
        idle();
    }

    @Test
    public void firstStartLoadsAdsAndShowsInterstitialAfterTwelvePicks() throws Exception {
        MainActivity a = ready(Launch.startMain());
        assertTrue(banners() > 0);
        assertEquals(View.VISIBLE, a.adView.getVisibility());
        op ad = a.interstitialAd;
        assertNotNull(ad);
        // Moving the last event 150 seconds back clears the time condition, so only the pick count
        // decides whether the interstitial shows.
        a.lastEventTime = System.currentTimeMillis() - 150_000;
        pick(a, 11);
        assertNull(ShadowDialog.getLatestDialog());
        // The twelfth pick shows the ad and resets the counter to 0; dismissing it then loads a
        // new interstitial object.
        pick(a, 1);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals(0, a.picksSinceAd);
        shown.dismiss();
        idle();
        assertNotNull(a.interstitialAd);
        assertNotSame(ad, a.interstitialAd);
        // With lastEventTime no longer set back, twelve more picks show nothing and the counter
        // reaches 12.
        pick(a, 12);
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertFalse(shown.isShowing());
        assertEquals(12, a.picksSinceAd);
    }

    @Test
    public void adsStartWhileRunningOnlyAddsListenerThenPostsReady() throws Exception {
        MainActivity a = ready(Launch.startMain());
        AdsInitializer in = AdsInitializer.getInstance();
        Object manager = in.settingManager;
        a.adsInitialized = false;
        in.initialized = false;
        in.initializing = true;
        // While initializing, the run only adds a listener to initListeners and does not mark the
        // activity ready.
        new TaskRunnable(a, 3, a).run();
        idle();
        assertFalse(a.adsInitialized);
        assertEquals(1, in.initListeners.size());
        // After re0 runs with the initializer and the looper idles, adsInitialized is set.
        new re0(1, in).run();
        idle();
        assertTrue(a.adsInitialized);
        a.adsInitialized = false;
        // Once initialized, a new run marks the activity ready directly and keeps the same
        // settingManager.
        new TaskRunnable(a, 3, a).run();
        idle();
        assertTrue(a.adsInitialized);
        assertSame(manager, in.settingManager);
    }

    @Test
    public void proHasNoBannerNorInterstitial() throws Exception {
        MainActivity a = ready(Launch.startMain());
        long n = banners();
        // Turning pro on and refreshing hides the banner and its close icon and drops the
        // interstitial; a later load and twelve picks past the time gate still show nothing and
        // load no banner.
        a.isPro = true;
        a.refreshProVisibility();
        idle();
        assertEquals(View.GONE, a.adView.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.closeAd_iv).getVisibility());
        assertNull(a.interstitialAd);
        a.lastEventTime = System.currentTimeMillis() - 150_000;
        a.loadInterstitialAd();
        pick(a, 12);
        assertNull(a.interstitialAd);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(n, banners());
    }

    @Test
    public void pauseResumeDestroyReachTheBanner() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = ready(c.get());
        long n = banners();
        // While paused, a refresh loads no banner; resume loads one again.
        c.pause();
        a.refreshProVisibility();
        idle();
        assertEquals(n, banners());
        c.resume();
        idle();
        n = banners();
        assertTrue(n > 0);
        // A refresh followed by destroy before the looper runs adds no banner load.
        a.refreshProVisibility();
        c.destroy();
        idle();
        assertEquals(n, banners());
    }

    @Test
    public void firstStartSubscribesToTopicAndLaterStartsSkip() throws Exception {
        MainActivity a = Launch.startMain();
        SharedPreferences topics = a.getSharedPreferences("com.google.firebase.messaging.topics", 0);
        assertTrue(a.getSharedPreferences("app_prefs", 0).getBoolean("subscribed_to_topic", false));
        assertEquals(Collections.singleton("all"), topics.getStringSet("topics", null));
        // Clearing the topics store and starting again leaves it empty, because the
        // subscribed_to_topic flag in app_prefs remains and the subscription is skipped.
        topics.edit().clear().commit();
        Launch.startMain();
        assertFalse(topics.contains("topics"));
    }

    @Test
    public void notificationPermissionRequestedOnlyWhenNotGranted() throws Exception {
        MainActivity a = Launch.startMain();
        assertArrayEquals(new String[] {POST_NOTIFICATIONS}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        shadowOf(a.getApplication()).grantPermissions(POST_NOTIFICATIONS);
        assertNull(shadowOf(Launch.startMain()).getLastRequestedPermission());
    }

    @Test
    public void pushWithNotificationPartShowsItOthersNothing() {
        MyFirebaseMessagingService s = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        ShadowNotificationManager nm = shadowOf(s.getSystemService(NotificationManager.class));
        // A message with only data extras, here "k", shows nothing; onStartCommand is called
        // directly with start ids 1 and 2.
        s.onStartCommand(new Intent().putExtra("k", "v"), 0, 1);
        assertEquals(0, nm.size());
        // The gcm.n.title and gcm.n.body extras form the notification part, shown under id 1 on
        // default_channel with auto cancel set.
        s.onStartCommand(new Intent().putExtra("gcm.n.title", "Hi").putExtra("gcm.n.body", "New chords"), 0, 2);
        Notification n = nm.getNotification(1);
        assertEquals("Hi", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New chords", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("default_channel", n.getChannelId());
        assertNotNull(s.getSystemService(NotificationManager.class).getNotificationChannel("default_channel"));
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(1, nm.size());
    }
}
