package app.service;

/** Owns the upload runtime; its tasks may upload only once it is started. */
public class ServiceHost {
    public final AppRuntime runtime;
    private volatile boolean started;

    public ServiceHost(AppRuntime runtime) {
        this.runtime = runtime;
    }

    public void start() {
        started = true;
    }

    public void verifyState() {
        if (!started) {
            throw new IllegalStateException("Upload host is not started");
        }
    }
}
