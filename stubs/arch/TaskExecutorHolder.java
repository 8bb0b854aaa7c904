// Stand-in for androidx.arch's ArchTaskExecutor: the shared io executor.
package arch;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutorHolder {
    /**
     * Built when the class loads, whereas ArchTaskExecutor builds its instance on the first
     * getInstance call.
     */
    private static final TaskExecutorHolder INSTANCE = new TaskExecutorHolder();
    public final Delegate delegate = new Delegate();

    public static TaskExecutorHolder getInstance() {
        return INSTANCE;
    }

    public static final class Delegate {
        public final Executor ioExecutor = Executors.newFixedThreadPool(4,
                new ThreadFactoryBuilder().setNameFormat("arch_disk_io_%d").setDaemon(true).build());
    }
}
