// Stand-in for androidx.sqlite's FrameworkSQLiteDatabase.
package framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import query.SqlQuery;

public final class SqlDatabase {
    public final SQLiteDatabase delegate;

    public SqlDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    // The query binds its own arguments to the compiled program.
    public Cursor query(SqlQuery query) {
        return delegate.rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(new SqlHandle(program));
            return new SQLiteCursor(driver, table, program);
        }, query.getSql(), new String[0], null);
    }
}
