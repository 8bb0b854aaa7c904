/*
 * Hands out one cached compiled statement to a single user at a time, and compiles a fresh,
 * uncached statement for any concurrent caller.
 */
package sqlite;

import framework.SqlStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedStatement {
   public final Database database;
   public volatile SqlStatement cachedStatement;
   public final AtomicBoolean inUse = new AtomicBoolean(false);

   public SharedStatement(Database database) {
      this.database = database;
   }

   public abstract String createSql();

   public SqlStatement acquire() {
      this.database.checkAccess();
      // Only the caller that flips inUse from false to true gets the cached statement, which is
      // compiled from createSql on first use.
      if (this.inUse.compareAndSet(false, true)) {
         if (this.cachedStatement == null) {
            String sql = this.createSql();
            Database db = this.database;
            db.checkAccess();
            db.checkTransaction();
            this.cachedStatement = new SqlStatement(db.openHelper.getDatabase().delegate.compileStatement(sql));
         }

         return this.cachedStatement;
      } else {
         String sql = this.createSql();
         Database db = this.database;
         db.checkAccess();
         db.checkTransaction();
         return new SqlStatement(db.openHelper.getDatabase().delegate.compileStatement(sql));
      }
   }

   public void release(SqlStatement statement) {
      // Releasing an uncached statement changes nothing.
      if (statement == this.cachedStatement) {
         this.inUse.set(false);
      }
   }
}
