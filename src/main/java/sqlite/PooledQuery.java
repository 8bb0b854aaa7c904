/*
 * Keeps reusable query objects with 1-based argument slots in a static pool keyed by capacity.
 * obtain takes the smallest pooled query that is large enough, callers set arguments with the bind
 * methods, and bindTo pushes them into a program. release puts the query back and trims the pool.
 */
package sqlite;

import framework.SqlHandle;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import query.SqlQuery;

public final class PooledQuery implements SqlQuery, Closeable {
   public static final TreeMap QUERY_POOL = new TreeMap();
   public final int capacity;
   /**
    * Sized capacity + 1 so that slots 1..capacity match SQLite's 1-based parameter indexes; slot 0
    * is never bound.
    */
   public final int[] bindingTypes;
   public final long[] longArgs;
   public final double[] doubleArgs;
   public final String[] stringArgs;
   public final byte[][] blobArgs;
   public volatile String sql;
   public int argCount;

   public PooledQuery(int capacity) {
      this.capacity = capacity;
      this.bindingTypes = new int[capacity + 1];
      this.longArgs = new long[capacity + 1];
      this.doubleArgs = new double[capacity + 1];
      this.stringArgs = new String[capacity + 1];
      this.blobArgs = new byte[capacity + 1][];
   }

   public static PooledQuery obtain(int capacity, String sql) {
      synchronized(QUERY_POOL) {
         // Example: with pooled capacities 4 and 10, a request for 5 returns the 10-slot query
         // with argCount 5.
         Map.Entry entry = QUERY_POOL.ceilingEntry(capacity);
         if (entry == null) {
            PooledQuery q = new PooledQuery(capacity);
            q.sql = sql;
            q.argCount = capacity;
            return q;
         } else {
            QUERY_POOL.remove(entry.getKey());
            PooledQuery q = (PooledQuery)entry.getValue();
            q.sql = sql;
            // Only sql and argCount change, so binding types left from earlier use remain until
            // they are rebound.
            q.argCount = capacity;
            return q;
         }
      }
   }

   // Binding types: 1 null, 2 long, 3 double, 4 string, 5 blob.
   @Override
   public void bindTo(SqlHandle supportSqLiteProgram) {
      for (int i = 1; i <= this.argCount; i++) {
         // A slot whose type is still 0 was never set and is skipped.
         int type = this.bindingTypes[i];
         if (type != 1) {
            if (type != 2) {
               if (type != 3) {
                  if (type != 4) {
                     if (type == 5) {
                        supportSqLiteProgram.bindBlob(i, this.blobArgs[i]);
                     }
                  } else {
                     supportSqLiteProgram.bindString(i, this.stringArgs[i]);
                  }
               } else {
                  supportSqLiteProgram.delegate.bindDouble(i, this.doubleArgs[i]);
               }
            } else {
               supportSqLiteProgram.bindLong(i, this.longArgs[i]);
            }
         } else {
            supportSqLiteProgram.bindNull(i);
         }
      }
   }

   @Override
   public String getSql() {
      return this.sql;
   }

   public void close() {
   }

   public void bindLong(int index, long value) {
      this.bindingTypes[index] = 2;
      this.longArgs[index] = value;
   }

   public void bindNull(int index) {
      this.bindingTypes[index] = 1;
   }

   public void bindString(int index, String value) {
      this.bindingTypes[index] = 4;
      this.stringArgs[index] = value;
   }

   // Returns this query to the pool, trimming it to 10 entries once it exceeds 15.
   public void release() {
      synchronized(QUERY_POOL) {
         // A pooled query with the same capacity is replaced.
         QUERY_POOL.put(this.capacity, this);
         if (QUERY_POOL.size() > 15) {
            int toRemove = QUERY_POOL.size() - 10;
            // Trims from the largest capacities: with 16 entries, the 6 largest are removed,
            // leaving 10.
            Iterator iterator = QUERY_POOL.descendingKeySet().iterator();

            while (toRemove-- > 0) {
               iterator.next();
               iterator.remove();
            }
         }
      }
   }
}
