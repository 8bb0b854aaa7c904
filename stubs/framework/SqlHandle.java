// Stand-in for androidx.sqlite's FrameworkSQLiteProgram: binds arguments to a platform program.
package framework;

import android.database.sqlite.SQLiteProgram;

/**
 * Lacks the bindDouble and clearBindings of the library's program.
 */
public class SqlHandle {
    public final SQLiteProgram delegate;

    public SqlHandle(SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }
}
