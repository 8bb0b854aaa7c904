package sqlite;

import android.os.Looper;

import framework.SqlOpenHelper;

/** A database whose statements may not run on the main thread unless allowed, nor once closed. */
public class Database {
    public final SqlOpenHelper openHelper;
    private final boolean allowMainThread;

    public Database(SqlOpenHelper openHelper, boolean allowMainThread) {
        this.openHelper = openHelper;
        this.allowMainThread = allowMainThread;
    }

    public void checkAccess() {
        if (!allowMainThread && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public void checkTransaction() {
        if (!openHelper.getDatabase().delegate.isOpen()) {
            throw new IllegalStateException("Database is closed");
        }
    }
}
