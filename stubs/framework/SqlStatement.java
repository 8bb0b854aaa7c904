// Stand-in for androidx.sqlite's FrameworkSQLiteStatement.
package framework;

import android.database.sqlite.SQLiteStatement;

/**
 * Only inserts here; the library's statement also runs updates and simple queries.
 */
public final class SqlStatement extends SqlHandle {
    public SqlStatement(SQLiteStatement delegate) {
        super(delegate);
    }

    public long executeInsert() {
        return ((SQLiteStatement) delegate).executeInsert();
    }
}
