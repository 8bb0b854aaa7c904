/*
 * Drives TaskRunnable through its kinds under Robolectric, so job services, views and thread
 * settings behave as on a device. Each kind pairs a target with an argument and runs one action:
 * kinds 5 and 6 cover intents and result providers, 7 and 8 transform futures, 9 a job service, 10
 * and 11 provider holders, 12 a typeface, and an unmatched kind the default future path.
 * ThreadConfig and ViewClickHandler are checked alongside. A direct executor runs future callbacks
 * on the completing thread, so each assertion sees the outcome at once.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import actionmode.ActionSession;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Process;
import android.os.StrictMode;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import app.ixnorio.ui.FretNote;
import app.service.FutureHolder;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.*;
import components.*;
import executors.*;
import futures.TransformFuture;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import menu.ExpandableMenuItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import overlay.OverlayController;
import results.Outcome;
import tasks.TaskSource;
import widget.ExpandedMenuPresenter;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * Listeners run inline on whichever thread completes the input, so no waiting is needed before
     * get().
     */
    static final Executor EX = MoreExecutors.directExecutor();

    @Test
    public void kinds5And6ProcessIntentAndCompleteTheSource() throws Exception {
        List<Intent> got = new ArrayList<>();
        Intent intent = new Intent("x");
        new TaskRunnable((jobs.IntentProcessor) got::add, 5, intent).run();
        assertEquals(List.of(intent), got);
        TaskSource ok = new TaskSource(), bad = new TaskSource();
        new TaskRunnable((jobs.ResultProvider) () -> "r", 6, ok).run();
        // A provider that throws fails the source's future with that same exception as its cause,
        // and run() itself returns normally.
        new TaskRunnable((jobs.ResultProvider) () -> { throw new Exception("e"); }, 6, bad).run();
        assertEquals("r", ok.future.get());
        try { bad.future.get(); fail(); } catch (ExecutionException e) { assertEquals("e", e.getCause().getMessage()); }
    }

    @Test
    public void kind7FollowsTheInputAndKind8CompletesWithTheOutcome() throws Exception {
        // The three-argument constructor with a null input future yields a kind 7 runnable.
        assertEquals(7, new TaskRunnable(null, (SettableFuture) null, 3).kind);
        SettableFuture<Object> done = SettableFuture.create(), failed = SettableFuture.create(), cancelled = SettableFuture.create();
        TransformFuture a = new TransformFuture(done, EX);
        TransformFuture b = new TransformFuture(failed, EX);
        TransformFuture c = new TransformFuture(cancelled, EX);
        done.set("in");
        failed.setException(new IllegalStateException("boom"));
        cancelled.cancel(true);
        // Once its input succeeds, the transform yields null and drops its reference to the input;
        // failure and cancellation pass through unchanged.
        assertNull(a.get());
        assertNull(a.inputFuture);
        try { b.get(); fail(); } catch (ExecutionException e) { assertTrue(e.getCause() instanceof IllegalStateException); }
        assertTrue(c.isCancelled());
        TransformFuture d = new TransformFuture(SettableFuture.create(), EX);
        new TaskRunnable(d, 8, new Outcome("out")).run();
        assertEquals("out", d.get());
    }

    @Test
    public void kind9FinishesTheJobWithoutReschedule() {
        // setupService creates the service, so its shadow can report how jobFinished was called.
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        new TaskRunnable(service, 9, null).run();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void kinds10And11HandProvidersOn() {
        OptionalProvider optional = new OptionalProvider();
        List<Object> handed = new ArrayList<>();
        optional.handler = p -> handed.add(p.get());
        new TaskRunnable(optional, 10, (inject.Provider) () -> "v").run();
        assertEquals("v", optional.get());
        assertEquals(List.of("v"), handed);
        // After one hand-off the handler is cleared, and a second set throws, so an
        // OptionalProvider accepts at most one provider.
        assertNull(optional.handler);
        try { new TaskRunnable(optional, 10, (inject.Provider) () -> "w").run(); fail(); } catch (IllegalStateException e) { }
        LazySet set = new LazySet();
        new TaskRunnable(set, 11, (inject.Provider) () -> "a").run();
        // A LazySet keeps added providers pending until get() resolves them; a provider added
        // after a get still appears in the next get.
        assertEquals(1, set.pendingProviders.size());
        assertTrue(set.get().contains("a"));
        new TaskRunnable(set, 11, (inject.Provider) () -> "b").run();
        assertTrue(set.get().contains("b"));
    }

    @Test
    public void kind12SetsTheCellTypeface() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // Kind 12 applies the typeface argument to the TextView the FretNote was built with.
        new TaskRunnable(new FretNote(view.getContext(), 0, view, 0), 12, Typeface.MONOSPACE).run();
        assertEquals(Typeface.MONOSPACE, view.getTypeface());
    }

    @Test
    public void kind13RunsWithThePriorityAndPolicy() throws Exception {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        AtomicReference<Object[]> seen = new AtomicReference<>();
        // The new thread reads back its own priority and StrictMode policy, which shows that
        // ThreadConfig applies both before the task runs.
        Thread t = new ThreadConfig("p", 10, policy).newThread(() -> seen.set(new Object[] {
                Process.getThreadPriority(Process.myTid()), StrictMode.getThreadPolicy().toString()}));
        t.start();
        t.join();
        assertEquals(10, seen.get()[0]);
        assertEquals(policy.toString(), seen.get()[1]);
    }

    @Test
    public void defaultKindResolvesOrRejectsTheFuture() throws Exception {
        TaskFuture<Object> ok = new TaskFuture<>(), bad = new TaskFuture<>();
        // Kind 99 matches no case and takes the default path: it calls the Callable and completes
        // the holder's future with its value or its exception.
        new TaskRunnable((Callable) () -> 5, 99, new FutureHolder(ok)).run();
        new TaskRunnable((Callable) () -> { throw new Exception("no"); }, 99, new FutureHolder(bad)).run();
        assertEquals(5, ok.get());
        try { bad.get(); fail(); } catch (ExecutionException e) { assertEquals("no", e.getCause().getMessage()); }
    }

    @Test
    public void viewClickHandlerFinishesCollapsesAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View v = new View(activity);
        int[] finished = {0};
        new ViewClickHandler(1, new ActionSession() { public void finish() { finished[0]++; } }).onClick(v);
        assertEquals(1, finished[0]);
        Toolbar toolbar = new Toolbar(activity);
        new ViewClickHandler(2, toolbar).onClick(v);
        // The first click has no expanded item and must not fail; once one is set up, a click
        // hides its action view with GONE.
        toolbar.e0 = new ExpandedMenuPresenter();
        toolbar.e0.expandedItem = new ExpandableMenuItem();
        toolbar.e0.expandedItem.actionView = new View(activity);
        new ViewClickHandler(2, toolbar).onClick(v);
        assertEquals(View.GONE, toolbar.e0.expandedItem.actionView.getVisibility());
        OverlayController overlay = new OverlayController(activity);
        new ViewClickHandler(3, overlay).onClick(v);
        // Kind 3 moves the overlay's closeState to 2 and finishes the hosting activity.
        assertEquals(2, overlay.closeState);
        assertTrue(activity.isFinishing());
    }
}
