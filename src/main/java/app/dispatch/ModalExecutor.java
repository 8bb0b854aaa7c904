/*
 * Executes a runnable in a way picked by mode: 0 starts a new thread per task, 1 hands it to the
 * TaskExecutorHolder I/O executor, and 2 or any other value runs it inline before execute returns.
 * DIRECT is the shared inline instance.
 */
package app.dispatch;

import java.util.concurrent.Executor;

import arch.TaskExecutorHolder;

public final class ModalExecutor implements Executor {
    public static final ModalExecutor DIRECT = new ModalExecutor(2);
    public final int mode;

    public ModalExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                new Thread(runnable).start();
                return;
            case 1:
                TaskExecutorHolder.getInstance().delegate.ioExecutor.execute(runnable);
                return;
            case 2:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
