// Stand-in for Firebase's custom thread factory: named threads with a priority and a StrictMode policy.
package executors;

import android.os.StrictMode;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import app.dispatch.TaskRunnable;

public final class ThreadConfig implements ThreadFactory {
    public final String prefix;
    public final int priority;
    /** Null leaves each thread's policy as it is. */
    public final StrictMode.ThreadPolicy threadPolicy;
    private final AtomicLong count = new AtomicLong();

    public ThreadConfig(String prefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.prefix = prefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new TaskRunnable(this, 13, runnable), prefix + " Thread #" + count.getAndIncrement());
    }
}
