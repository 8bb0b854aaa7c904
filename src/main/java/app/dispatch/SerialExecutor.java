/*
 * Wraps each task in a TaskRunnable of kind 0, which runs the task and then calls runNext, so the
 * queue advances after each task, even one that throws.
 */
package app.dispatch;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/* Runs the submitted tasks one after another on the wrapped executor. */
public final class SerialExecutor implements Executor {
    /**
     * Set by runNext to the task just taken, or to null when the queue is empty, which lets the
     * next execute start work at once.
     */
    public Runnable current;
    public final Object lock = new Object();
    public final ModalExecutor executor;
    public final ArrayDeque queue = new ArrayDeque<>();

    public SerialExecutor(ModalExecutor modalExecutor) {
        this.executor = modalExecutor;
    }

    public final void runNext() {
        synchronized (this.lock) {
            Runnable runnable = (Runnable) this.queue.poll();
            this.current = runnable;
            if (runnable != null) {
                this.executor.execute(runnable);
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            // For example, if A and B are submitted while nothing runs, A starts at once and B
            // waits until A's wrapper calls runNext. After B, poll returns null and current is
            // cleared.
            this.queue.add(new TaskRunnable(this, 0, runnable));
            if (this.current == null) {
                // If the wrapped executor runs tasks inline, this call drains the whole queue on
                // the caller's thread, with runNext re-entering the lock from each wrapper.
                runNext();
            }
        }
    }
}
