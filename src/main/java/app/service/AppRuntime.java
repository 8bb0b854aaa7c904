package app.service;

import android.content.Context;

/** What the upload service runs with: the app context, its worker and its logger. */
public final class AppRuntime {
    public final Context context;
    public final TaskExecutor executor;
    public final UploadLogger logger;

    public AppRuntime(Context context, TaskExecutor executor, UploadLogger logger) {
        this.context = context;
        this.executor = executor;
        this.logger = logger;
    }

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
