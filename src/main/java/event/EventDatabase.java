/*
 * Owns one SQLite handle, opened lazily by open and reused by reset and cleanup. All three are
 * synchronized on the instance, so the handle is opened once and deletes never overlap.
 */
package event;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.event.EventMetrics;
import app.event.EventService;
import app.event.InitializableService;

/**
 * The local store of messages waiting for the measurement service, an SQLite database
 * (google_app_measurement_local.db, table messages). Messages older than the maximum queue time
 * (28 days) are removed by cleanup().
 */
public final class EventDatabase extends InitializableService {
    public static final String DATABASE_NAME = "google_app_measurement_local.db";
    /**
     * 28 days × 86,400,000 ms per day = 2,419,200,000 ms.
     */
    public static final long MAX_QUEUE_TIME_MILLIS = 2419200000L;

    private SQLiteDatabase database;

    public EventDatabase(EventService service) {
        super(service);
    }

    /** The store of the runtime's own measurement API. */
    public EventDatabase(EventMetrics metrics) {
        this(metrics.getEventService());
    }

    @Override
    public void onInitialize() {
        open();
    }

    /** Opens the database, creating the table the first time. */
    public synchronized void open() {
        if (database != null) {
            return;
        }
        database = metrics.context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        // IF NOT EXISTS leaves an existing table and its rows as they are, so reopening after a
        // restart keeps the queued messages.
        database.execSQL("CREATE TABLE IF NOT EXISTS messages (type INTEGER NOT NULL, entry BLOB NOT NULL, "
                + "created INTEGER NOT NULL)");
    }

    /** Removes every stored message. */
    public synchronized void reset() {
        open();
        database.delete("messages", null, null);
    }

    /** Removes the messages older than the maximum queue time. */
    public synchronized void cleanup() {
        open();
        // Example: at now = 3,000,000,000 ms the cutoff is 580,800,000, and rows with a smaller
        // created value are deleted; this relies on created holding wall-clock milliseconds.
        long oldest = System.currentTimeMillis() - MAX_QUEUE_TIME_MILLIS;
        database.delete("messages", "created < ?", new String[]{String.valueOf(oldest)});
    }
}
