/*
 * A lifecycle base for service parts. initialize() must come before stop(), and a stopped task can
 * be initialized again. checkThread() enforces that work runs on the runtime executor's worker
 * thread.
 */
package app.service;

/** A part of the upload service: usable between initialize() and stop(), on the runtime's worker. */
public abstract class ServiceTask {
    public final ServiceHost host;
    public final AppRuntime runtime;
    private volatile boolean initialized;

    public ServiceTask(ServiceHost host) {
        this.host = host;
        this.runtime = host.runtime;
    }

    /**
     * A second initialize without a stop in between throws.
     */
    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
    }

    /**
     * The flag is cleared before onStop, so the subclass's cleanup sees the task as already
     * stopped.
     */
    public final void stop() {
        checkInitialized();
        initialized = false;
        onStop();
    }

    public abstract void onStop();

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * This throws if the runtime has no executor or the caller is not its worker.
     */
    public void checkThread() {
        AppRuntime.requireInitialized(runtime.executor);
        runtime.executor.checkOnThread();
    }
}
