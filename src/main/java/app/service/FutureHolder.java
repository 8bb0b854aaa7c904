package app.service;

/** Holds the future a task completes. */
public final class FutureHolder {
    public final Object future;

    public FutureHolder(Object future) {
        this.future = future;
    }
}
