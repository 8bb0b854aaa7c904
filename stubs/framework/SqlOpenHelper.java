// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper: opens the database once.
package framework;

import android.database.sqlite.SQLiteOpenHelper;

public final class SqlOpenHelper {
    private final SQLiteOpenHelper helper;
    private SqlDatabase database;

    public SqlOpenHelper(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public synchronized SqlDatabase getDatabase() {
        if (database == null) {
            database = new SqlDatabase(helper.getWritableDatabase());
        }
        return database;
    }
}
