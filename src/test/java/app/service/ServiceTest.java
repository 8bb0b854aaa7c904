/*
 * Exercises the measurement upload side under Robolectric: typed flag defaults and string
 * overrides, the network check and its lifecycle guard, posting a batch to a local HTTP server,
 * and a binder stub handing trigger URIs to a waiting thread. The service() helper builds the host
 * chain for each test and takes the executor whose thread the uploads must run on.
 */
package app.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Parcel;
import com.google.android.gms.internal.measurement.PhenotypeFlag;
import com.google.android.gms.internal.measurement.r9;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    @Test
    public void flagsGiveOverrideOrDefaultWithType() throws Exception {
        // PhenotypeFlag.overrides is static and outlives a test, so it is cleared before and after
        // to keep other tests on defaults.
        PhenotypeFlag.overrides.clear();
        // Indexed by each flag's index, not by field order; assertEquals compares Objects, so an
        // Integer 1000 would fail against a Long 1000L, which checks the value's type as well as
        // its value.
        Object[] defaults = {false, false, false, false, false, 3600000L, "gclid,gbraid,gad_campaignid",
            "_f,_v,_cmp", "", "", "", 1000, 50000, 10000, 10, 100000, "https://app-measurement.com/a",
            "https://app-measurement.com/s/d", "", "404,429,503,504", 600000L, 86400000L, 21600000L,
            1800000L, 21600000L, 10, 5000, 5, 5000L, 1000L};
        int n = 0;
        for (Field fl : FlagProvider.class.getFields()) {
            // getFields also returns public fields of other types; only FlagProvider constants are
            // counted, and all 30 must match.
            if (fl.getType() != FlagProvider.class) continue;
            FlagProvider f = (FlagProvider) fl.get(null);
            assertEquals(fl.getName(), defaults[f.index], f.getValue());
            n++;
        }
        assertEquals(30, n);
        // Overrides arrive as strings: "true" becomes Boolean true and "7" becomes Integer 7,
        // while "x" cannot be parsed as a long and leaves the retry interval at its default
        // 600000L.
        PhenotypeFlag.overrides.putAll(Map.of("measurement.toggle_additional", "true",
            "measurement.upload.max_error_events_per_day", "7", "measurement.sgtm.upload.retry_interval", "x",
            "measurement.upload.url", "http://u"));
        assertEquals(true, FlagProvider.TOGGLE_ADDITIONAL.getValue());
        assertEquals(7, FlagProvider.MAX_ERROR_EVENTS_PER_DAY.getValue());
        assertEquals(600000L, FlagProvider.UPLOAD_RETRY_INTERVAL.getValue());
        assertEquals("http://u", FlagProvider.UPLOAD_URL.getValue());
        PhenotypeFlag.overrides.clear();
    }

    BatchUploadService service(TaskExecutor ex) {
        // The host is started before the service is built and initialized.
        ServiceHost host = new ServiceHost(new AppRuntime(RuntimeEnvironment.getApplication(), ex, new UploadLogger()));
        host.start();
        BatchUploadService s = new BatchUploadService(host, 0);
        s.initialize();
        return s;
    }

    @Test
    public void networkCheck() {
        BatchUploadService s = service(new TaskExecutor());
        assertTrue(s.isNetworkAvailable());
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(s.isNetworkAvailable());
        s.stop();
        // After stop() the check throws instead of answering, so callers must stay within the
        // initialized lifetime.
        assertThrows(IllegalStateException.class, s::isNetworkAvailable);
    }

    @Test
    public void uploadPostsBatchAndBadUrlOnlyWarns() throws Exception {
        // Port 0 takes a free port; the handler records the method, the X-K header and the body,
        // then answers 201 with the two-byte body "ok".
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        CompletableFuture<String> got = new CompletableFuture<>();
        server.createContext("/a", x -> {
            got.complete(x.getRequestMethod() + " " + x.getRequestHeaders().getFirst("X-K") + " "
                + new String(x.getRequestBody().readAllBytes()));
            x.sendResponseHeaders(201, 2);
            x.getResponseBody().write("ok".getBytes());
            x.close();
        });
        server.start();
        TaskExecutor ex = new TaskExecutor();
        BatchUploadService s = service(ex);
        List<String> results = new ArrayList<>();
        CompletableFuture<Void> done = new CompletableFuture<>();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a";
        // Both uploads run in a task on the service executor because, as the assertThrows call
        // before the post shows, uploadBatch called from the test thread throws
        // IllegalStateException.
        FutureTask<Void> call = new FutureTask<>(() -> {
            // An unparseable URL only logs a warning under the "Upload" tag and never calls the
            // callback, so results ends with one entry.
            s.uploadBatch("app", new UploadRequest("no url", null), new r9(new byte[0]), (a, st, e, r) -> results.add("bad"));
            s.uploadBatch("app", new UploadRequest(url, Map.of("X-K", "v")), new r9("batch".getBytes()),
                (a, st, e, r) -> { results.add(a + " " + st + " " + e + " " + new String(r)); done.complete(null); });
        }, null);
        assertThrows(IllegalStateException.class, () -> s.uploadBatch("app", new UploadRequest(url, null), new r9(new byte[0]), null));
        ex.post(call);
        // call.get waits only for the two uploadBatch calls; the callback arrives later, hence the
        // separate wait on done.
        call.get(10, TimeUnit.SECONDS);
        done.get(10, TimeUnit.SECONDS);
        server.stop(0);
        assertEquals("POST v batch", got.get());
        assertEquals(List.of("app 201 null ok"), results);
        assertEquals("Failed to parse URL. Not uploading MeasurementBatch. appId, 'app', no url",
            ShadowLog.getLogsForTag("Upload").get(0).msg);
    }

    @Test
    public void triggerUrisReachWaitingThread() throws Exception {
        AtomicReference<List<TriggerUri>> ref = new AtomicReference<>();
        TriggerUrisStub stub = new TriggerUrisStub(null, ref);
        CompletableFuture<List<TriggerUri>> seen = new CompletableFuture<>();
        // Waits on ref's monitor until the stub stores the list; an interrupt ends the thread
        // without completing seen, so seen.get would then time out.
        Thread waiter = new Thread(() -> {
            synchronized (ref) {
                try { while (ref.get() == null) ref.wait(); } catch (InterruptedException e) { return; }
                seen.complete(ref.get());
            }
        });
        waiter.start();
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(stub.getInterfaceDescriptor());
        data.writeTypedList(List.of(new TriggerUri("https://t", 3, 99L)));
        // Transaction code 3 is refused with false; code 2 is accepted and hands the typed list to
        // the waiter.
        assertFalse(stub.transact(3, data, Parcel.obtain(), 0));
        assertTrue(stub.transact(2, data, Parcel.obtain(), 0));
        TriggerUri u = seen.get(10, TimeUnit.SECONDS).get(0);
        assertEquals("https://t 3 99", u.uri + " " + u.source + " " + u.timestamp);
    }
}
