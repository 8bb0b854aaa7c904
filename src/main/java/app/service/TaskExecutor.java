/*
 * Wraps a single-thread executor, so posted work runs one item at a time in posting order, and
 * remembers its thread for checkOnThread().
 */
package app.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One worker thread that runs the posted work in order. */
public final class TaskExecutor {
    private volatile Thread worker;
    /**
     * The factory records the thread it creates, so checkOnThread has a reference to compare with.
     */
    private final ExecutorService service = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Upload Worker");
        // As a daemon thread, the worker does not keep the process alive.
        thread.setDaemon(true);
        worker = thread;
        return thread;
    });

    public void post(Runnable work) {
        service.execute(work);
    }

    public void checkOnThread() {
        // Before the first post no worker exists, so the check fails on every thread.
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
