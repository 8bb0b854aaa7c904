/*
 * Exercises the event store, uploader, request tracker, MultiTaskAction and component factories
 * against a Robolectric application. Each test writes rows through EventStore, then reads them
 * back with raw SQL or the store's own loaders. JUnit builds a new store for each test instance,
 * and the store is closed after each test.
 */
package app.ixnorio.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import components.Component;
import enums.Priority;
import eventstore.EventStore;
import eventstore.EventStoreConfig;
import eventstore.PersistedEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import messaging.RequestTracker;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;
import platform.PlatformInfo;
import tasks.Task;
import transport.Event;
import transport.RequestContext;
import upload.Uploader;
import versions.LibraryVersion;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskActionTest {
    Application app = RuntimeEnvironment.getApplication();
    EventStore store = new EventStore(app, null, new EventStoreConfig(3));

    @After
    public void close() { store.close(); }

    /**
     * Persists one event with a one-byte payload and returns the row id the store assigns; ids
     * count from 1 in insertion order, and the expected strings below rely on that.
     */
    long put(String backend, Priority p, String name, Map<String, String> meta) {
        return store.persist(new RequestContext(backend, p, null), new Event(name, new byte[] {1}, meta));
    }

    /**
     * Joins the first column of each result row, each followed by a semicolon, so no rows gives
     * the empty string.
     */
    String rows(String sql) {
        StringBuilder b = new StringBuilder();
        try (Cursor c = store.getDb().rawQuery(sql, null)) {
            while (c.moveToNext()) b.append(c.getString(0)).append(';');
        }
        return b.toString();
    }

    @Test
    public void loadsBatchByPriorityWithMetadata() {
        put("b", Priority.DEFAULT, "d1", Map.of("k", "v"));
        put("b", Priority.HIGHEST, "h", Map.of());
        put("b", Priority.VERY_LOW, "l", Map.of());
        put("b", Priority.DEFAULT, "d2", Map.of());
        put("z", Priority.HIGHEST, "other", Map.of());
        List<String> got = new ArrayList<>();
        // Only backend b comes back, highest priority first and equal priorities in id order: id 2
        // (HIGHEST), then 1 and 4 (DEFAULT); the VERY_LOW event 3 is not in the batch, and id 5
        // belongs to backend z.
        for (Object o : store.loadBatch(new RequestContext("b", Priority.HIGHEST, null))) {
            PersistedEvent e = (PersistedEvent) o;
            got.add(e.id + e.payload.name + e.payload.metadata + e.context.priority);
        }
        assertEquals(List.of("2h{}HIGHEST", "1d1{k=v}DEFAULT", "4d2{}DEFAULT"), got);
    }

    @Test
    public void deletesEventsAndRecordsDrops() {
        long a = put("b", Priority.DEFAULT, "a", Map.of("k", "v"));
        put("b", Priority.DEFAULT, "b", Map.of());
        Uploader up = new Uploader(store, store);
        // An empty list changes nothing; deleting event a also removes its metadata row.
        up.deleteEvents(List.of());
        up.deleteEvents(List.of(new PersistedEvent(a, null, null)));
        assertEquals("b;", rows("SELECT transport_name FROM events"));
        assertEquals("", rows("SELECT name FROM event_metadata"));
        HashMap<String, Integer> counts = new HashMap<>(Map.of("x", 2, "y", 1));
        // Recording the same counts twice adds up per log source, so x goes from 2 to 4 and y from
        // 1 to 2.
        up.recordInvalid(counts);
        up.recordInvalid(counts);
        assertEquals("x INVALID_PAYLOD 4;y INVALID_PAYLOD 2;",
            rows("SELECT log_source||' '||reason||' '||events_dropped_count FROM log_event_dropped ORDER BY 1"));
    }

    @Test
    public void tracksRequestUntilDoneAndHandlesIntentOnCompletion() {
        RequestTracker tracker = new RequestTracker();
        Task start = new Task();
        Task t = tracker.track("k", () -> start);
        // A second track with the same key returns the task already in flight and does not call
        // its supplier.
        assertSame(t, tracker.track("k", Task::new));
        start.setResult("r");
        // Completing the start task clears the key from pending and passes its result to the
        // tracked task.
        assertTrue(tracker.pending.isEmpty());
        assertEquals("r", t.getResult());
        List<Intent> handled = new ArrayList<>();
        Intent intent = new Intent("act");
        Task done = new Task();
        // Kind 0 hands the intent to the handler only when the task completes, not when the
        // listener is added.
        done.addOnCompleteListener(new MultiTaskAction((messaging.IntentHandler) handled::add, 0, intent));
        assertTrue(handled.isEmpty());
        done.setResult(null);
        assertEquals(List.of(intent), handled);
    }

    String version(int kind) {
        // Builds the library-version component for a PlatformInfo kind and reads the version
        // string its factory creates for this app.
        return ((LibraryVersion) Component.libraryVersion("lib", new PlatformInfo(kind)).factory.create(c -> app)).version;
    }

    @Test
    public void createsComponents() {
        app.getApplicationInfo().targetSdkVersion = 33;
        app.getApplicationInfo().minSdkVersion = 21;
        assertEquals("", version(0));
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.x y/z");
        // Kinds 9 and 10 report the target and minimum SDK, and kind 0 reports the installer name
        // with the space and slashes turned into underscores; before an installer is set it is
        // empty.
        assertEquals("33 21 com.x_y_z", version(9) + " " + version(10) + " " + version(0));
        assertEquals("", version(11));
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.automotive", true);
        assertEquals("auto", version(11));
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.television", true);
        // Kind 11 gives auto, then tv once the television feature is added as well, so tv takes
        // precedence when both features are present.
        assertEquals("tv", version(11));
        Component traced = new Component(v -> ShadowTrace.getCurrentSections().peek()).traced("t");
        assertEquals("t", traced.factory.create(null));
        Component bad = new Component(v -> { throw new IllegalStateException(); }).traced("u");
        assertThrows(IllegalStateException.class, () -> bad.factory.create(null));
        // A traced factory opens a trace section under its name while creating, and closes it even
        // when creation throws.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }
}
