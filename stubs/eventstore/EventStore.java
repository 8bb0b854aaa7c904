// Stand-in for Firebase transport's SQLiteEventStore: events, their metadata and drop counts in SQLite.
package eventstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Map;

import app.ixnorio.ui.MultiTaskAction;
import reasons.DropReason;
import sync.CriticalSection;
import transport.Event;
import transport.RequestContext;

public final class EventStore extends SQLiteOpenHelper implements EventStoreApi, EventCounter {
    public final EventStoreConfig config;

    public EventStore(Context context, String dbName, EventStoreConfig config) {
        super(context, dbName, null, 1);
        this.config = config;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, extras TEXT, transport_name TEXT NOT NULL, payload BLOB NOT NULL)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY,"
                + " event_id INTEGER NOT NULL REFERENCES events(_id) ON DELETE CASCADE,"
                + " name TEXT NOT NULL, value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason TEXT NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /**
     * Opens with no retry; the library's store retries a locked database until a timeout, then
     * throws SynchronizationException.
     */
    public SQLiteDatabase getDb() {
        return getWritableDatabase();
    }

    public Object inTransaction(DatabaseFunction function) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Object runCriticalSection(CriticalSection section) {
        return inTransaction(db -> section.execute());
    }

    /**
     * Stores no event times or codes and checks no size limit, whereas the library's store drops
     * the event once the database reaches its maximum size.
     */
    public long persist(RequestContext context, Event event) {
        return (Long) inTransaction(db -> {
            ContentValues row = new ContentValues();
            row.put("backend_name", context.backendName);
            row.put("priority", context.priority.ordinal());
            row.put("extras", context.extras);
            row.put("transport_name", event.name);
            row.put("payload", event.payload);
            long id = ((SQLiteDatabase) db).insertOrThrow("events", null, row);
            for (Map.Entry<String, String> entry : event.metadata.entrySet()) {
                ContentValues meta = new ContentValues();
                meta.put("event_id", id);
                meta.put("name", entry.getKey());
                meta.put("value", entry.getValue());
                ((SQLiteDatabase) db).insertOrThrow("event_metadata", null, meta);
            }
            return id;
        });
    }

    // A batch for the context's priority first, filled up from the other priorities.
    @Override
    public ArrayList loadBatch(RequestContext context) {
        return (ArrayList) inTransaction(new MultiTaskAction(this, 0, context));
    }

    // Events of exactly this context, oldest first, without their metadata.
    public ArrayList loadEvents(SQLiteDatabase db, RequestContext context, int limit) {
        ArrayList<PersistedEvent> events = new ArrayList<>();
        String priority = String.valueOf(context.priority.ordinal());
        String sql = "SELECT _id, transport_name, payload FROM events WHERE backend_name = ? AND priority = ? AND "
                + (context.extras == null ? "extras IS NULL" : "extras = ?") + " ORDER BY _id LIMIT ?";
        String[] args = context.extras == null
                ? new String[]{context.backendName, priority, String.valueOf(limit)}
                : new String[]{context.backendName, priority, context.extras, String.valueOf(limit)};
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                Event event = new Event(cursor.getString(1), cursor.getBlob(2), Map.of());
                events.add(new PersistedEvent(cursor.getLong(0), context, event));
            }
        }
        return events;
    }

    // "(id1,id2,...)" of the given PersistedEvents.
    public static String toInClause(Iterable events) {
        StringBuilder clause = new StringBuilder("(");
        for (Object event : events) {
            if (clause.length() > 1) {
                clause.append(',');
            }
            clause.append(((PersistedEvent) event).id);
        }
        return clause.append(')').toString();
    }

    /**
     * Runs outside a transaction, unlike the library's store, which does this update-or-insert
     * inside one.
     */
    @Override
    public void recordDropped(long count, DropReason reason, String logSource) {
        SQLiteDatabase db = getDb();
        SQLiteStatement update = db.compileStatement("UPDATE log_event_dropped"
                + " SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
        update.bindLong(1, count);
        update.bindString(2, logSource);
        update.bindString(3, reason.name());
        if (update.executeUpdateDelete() == 0) {
            ContentValues row = new ContentValues();
            row.put("log_source", logSource);
            row.put("reason", reason.name());
            row.put("events_dropped_count", count);
            db.insertOrThrow("log_event_dropped", null, row);
        }
        update.close();
    }
}
