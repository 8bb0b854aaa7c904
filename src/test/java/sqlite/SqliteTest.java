/*
 * Tests for the sqlite helpers: PooledQuery's static pool, how it reuses entries by argument count
 * and how many entries it keeps; SharedStatement, which hands out its cached statement to one
 * caller at a time; and ContentValuesCopier, which boxes arrays. open() makes a fresh database for
 * each helper, with a single-column table t.
 */
package sqlite;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import framework.SqlOpenHelper;
import framework.SqlStatement;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SqliteTest {
    SqlOpenHelper open() {
        // A null name gives an in-memory database, so each open() starts with an empty table.
        return new SqlOpenHelper(new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), null, null, 1) {
            public void onCreate(SQLiteDatabase db) { db.execSQL("CREATE TABLE t (v TEXT)"); }
            public void onUpgrade(SQLiteDatabase db, int a, int b) {}
        });
    }

    @Test
    public void pooledQueryObtainBindRunRelease() {
        // The pool is static, so it is cleared first to keep earlier tests from changing which
        // entry is found.
        PooledQuery.QUERY_POOL.clear();
        new PooledQuery(2).release();
        PooledQuery five = new PooledQuery(5);
        five.release();
        PooledQuery q = PooledQuery.obtain(3, "SELECT ?, ?, ?");
        // The 2-slot entry cannot hold 3 arguments, so the 5-slot one is reused.
        assertSame(five, q);
        q.bindLong(1, 7);
        q.bindNull(2);
        q.bindString(3, "x");
        SQLiteDatabase db = open().getDatabase().delegate;
        Cursor c = new framework.SqlDatabase(db).query(q);
        assertTrue(c.moveToFirst());
        assertEquals(7, c.getLong(0));
        assertTrue(c.isNull(1));
        assertEquals("x", c.getString(2));
        db.close();
        // The pool was left holding the 2-slot entry. Releasing sizes 1 to 16 is expected to keep
        // exactly the 10 keys 1 to 10 and drop 11 to 16.
        for (int i = 1; i <= 16; i++) new PooledQuery(i).release();
        assertEquals(10, PooledQuery.QUERY_POOL.size());
        assertEquals(10, PooledQuery.QUERY_POOL.lastKey());
    }

    @Test
    public void sharedStatementCachesForOneCaller() {
        SqlOpenHelper h = open();
        SharedStatement s = new SharedStatement(new Database(h, true)) {
            public String createSql() { return "INSERT INTO t VALUES (?)"; }
        };
        // While a is out, a second acquire gets a separate statement; inserts on each give row ids
        // 1 and 2.
        SqlStatement a = s.acquire(), b = s.acquire();
        assertNotSame(a, b);
        a.bindString(1, "a");
        b.bindString(1, "b");
        assertEquals(1, a.executeInsert());
        assertEquals(2, b.executeInsert());
        // Releasing b does not make it the cached one; only a, the first statement handed out, is
        // handed out again.
        s.release(b);
        assertNotSame(a, s.acquire());
        s.release(a);
        assertSame(a, s.acquire());
        // A Database made with false as its second argument, and a closed database, must both make
        // acquire throw IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> new SharedStatement(new Database(h, false)) {
                    public String createSql() { return "SELECT 1"; }
                }.acquire());
        h.getDatabase().delegate.close();
        assertThrows(IllegalStateException.class, new SharedStatement(new Database(h, true)) {
            public String createSql() { return "SELECT 1"; }
        }::acquire);
    }

    @Test
    public void copyFromBoxesKeepsNullsRejectsOthers() {
        // Primitive int and double arrays come back as boxed arrays, a null value keeps its key,
        // and a short array is rejected with IllegalArgumentException.
        HashMap in = new HashMap();
        in.put("i", new int[] {1, 2});
        in.put("d", new double[] {0.5});
        in.put("s", "x");
        in.put("n", null);
        ContentValuesCopier c = new ContentValuesCopier();
        c.copyFrom(in);
        assertArrayEquals(new Integer[] {1, 2}, (Object[]) c.values.get("i"));
        assertArrayEquals(new Double[] {0.5}, (Object[]) c.values.get("d"));
        assertEquals("x", c.values.get("s"));
        assertTrue(c.values.containsKey("n"));
        in.put("bad", new short[1]);
        assertThrows(IllegalArgumentException.class, () -> c.copyFrom(in));
    }
}
