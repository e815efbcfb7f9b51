/*
 * Stores outgoing events in SQLite and reads them back for each destination. persist writes one
 * events row, plus one event_metadata row for each metadata entry. loadEvents selects the rows
 * whose backend name, priority ordinal and encoded extras match a target, and toIdList turns the
 * loaded records into an SQL id list. recordDropped keeps a running drop count for each log source
 * and reason. The constructor creates all three tables when they are absent, so every method can
 * assume they exist.
 */
package app.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.metrics.DropReason;
import app.transport.StoredEvent;
import app.transport.TransportTarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Events kept for sending, in a SQLite database: events (with the backend, priority and extras
 * they go with), their metadata rows, and the counts of dropped events by log source and reason.
 */
public final class EventStore {
    public final StoreConfig config;
    private final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database, StoreConfig config) {
        this.database = database;
        this.config = config;
        // This runs on every construction; IF NOT EXISTS makes repeated opens harmless and leaves
        // existing rows untouched.
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, extras TEXT, name TEXT, payload BLOB)");
        database.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                + " name TEXT NOT NULL, value TEXT NOT NULL)");
        // The composite primary key allows only one counter row per log source and reason, which
        // recordDropped relies on when it updates that row instead of inserting another.
        database.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Extras are stored as unwrapped Base64 text, and absent extras as an empty string rather than
     * NULL, so the equality test in loadEvents' WHERE clause can match them; in SQL, NULL = ? is
     * never true.
     */
    private static String extrasOf(TransportTarget target) {
        return target.extras == null ? "" : Base64.encodeToString(target.extras, Base64.NO_WRAP);
    }

    /** Keeps [event] to send to [target]; gives its id. */
    public long persist(TransportTarget target, StoredEvent event) {
        ContentValues values = new ContentValues();
        values.put("backend_name", target.backendName);
        // Priority is stored by enum ordinal, so reordering the priority constants would change
        // which stored rows a target matches.
        values.put("priority", target.priority.ordinal());
        values.put("extras", extrasOf(target));
        values.put("name", event.name);
        values.put("payload", event.payload);
        long id = database.insert("events", null, values);
        for (java.util.Map.Entry<String, String> entry : event.metadata.entrySet()) {
            ContentValues row = new ContentValues();
            row.put("event_id", id);
            row.put("name", entry.getKey());
            row.put("value", entry.getValue());
            database.insert("event_metadata", null, row);
        }
        return id;
    }

    /** Up to [limit] events for [target], oldest first, without their metadata. */
    public ArrayList loadEvents(SQLiteDatabase db, TransportTarget target, int limit) {
        ArrayList list = new ArrayList();
        // Ordering by _id returns rows in insertion order, and the limit is passed as text because
        // the query API takes it that way. Each StoredEvent comes back with an empty, freshly made
        // map.
        Cursor cursor = db.query("events", new String[]{"_id", "name", "payload"},
                "backend_name = ? AND priority = ? AND extras = ?",
                new String[]{target.backendName, String.valueOf(target.priority.ordinal()), extrasOf(target)},
                null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                list.add(new EventRecord(cursor.getLong(0), target,
                        new StoredEvent(cursor.getString(1), cursor.getBlob(2), new HashMap<>())));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** The ids of [events] as an SQL list: "(4,7)". */
    public static String toIdList(Iterable events) {
        StringBuilder builder = new StringBuilder("(");
        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            builder.append(((EventRecord) iterator.next()).id);
            if (iterator.hasNext()) {
                builder.append(',');
            }
        }
        return builder.append(')').toString();
    }

    /** Adds [count] to the events of [logSource] dropped for [reason]. */
    public void recordDropped(long count, DropReason reason, String logSource) {
        String[] key = {logSource, String.valueOf(reason.ordinal())};
        Cursor cursor = database.rawQuery("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
        try {
            ContentValues values = new ContentValues();
            // For example, an existing count of 3 plus a count of 2 updates the row to 5; when
            // there is no row yet, a new row starts at the count itself.
            if (cursor.moveToFirst()) {
                values.put("events_dropped_count", cursor.getLong(0) + count);
                database.update("log_event_dropped", values, "log_source = ? AND reason = ?", key);
            } else {
                values.put("log_source", logSource);
                values.put("reason", reason.ordinal());
                values.put("events_dropped_count", count);
                database.insert("log_event_dropped", null, values);
            }
        } finally {
            cursor.close();
        }
    }
}
