// Stand-in for androidx.sqlite's SupportSQLiteQuery.
package query;

import framework.SqlHandle;

public interface SqlQuery {
    String getSql();

    void bindTo(SqlHandle program);
}
