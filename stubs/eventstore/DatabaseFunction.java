// Stand-in for Firebase transport's SQLiteEventStore.Function: work done on the open database.
package eventstore;

public interface DatabaseFunction {
    Object apply(Object db);
}
