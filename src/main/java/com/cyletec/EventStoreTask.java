/*
 * Both operations run inside one SQLite transaction on the store's database and return their
 * result from execute. Kind 0 hands a query over every log_event_dropped row to
 * EventDatabase.withCursor with a DroppedEventsReader and returns its result as a MetricsSnapshot.
 * The other kind counts old events per transport, records those counts as drops, then deletes the
 * same rows.
 */
package com.cyletec;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Store operation: kind 0 reads the dropped-event metrics, any other kind deletes events older than
 * the configured retention and records them as dropped.
 */
public final class EventStoreTask implements Task {
    public final int kind;
    public final EventDatabase store;

    public EventStoreTask(EventDatabase store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object execute() {
        int kind = this.kind;
        EventDatabase store = this.store;
        switch (kind) {
            case 0: {
                int defaultValue = MetricsSnapshot.DEFAULT_VALUE;
                MetricsBuilder builder = new MetricsBuilder(8, false);
                builder.first = null;
                builder.items = new ArrayList<>();
                builder.second = null;
                builder.label = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase db = store.getDatabase();
                db.beginTransaction();
                MetricsSnapshot metrics;
                try {
                    metrics = (MetricsSnapshot) EventDatabase.withCursor(db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new DroppedEventsReader(store, map, builder, 10));
                    // Reached only if the read did not throw; otherwise endTransaction rolls the
                    // transaction back.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return metrics;
            }
            default: {
                // The cutoff is now minus retention, e.g. now 100000 ms with retention 60000 ms
                // gives 40000; events with timestamp_ms below 40000 are counted and deleted.
                long cutoff = store.clock.getTime() - store.config.retentionMs;
                SQLiteDatabase db = store.getDatabase();
                db.beginTransaction();
                int deleted;
                try {
                    // The SELECT and the DELETE share these arguments inside one transaction, so
                    // the counted rows are the deleted rows.
                    String[] args = {String.valueOf(cutoff)};
                    Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        cursor.close();
                    }
                    // The delete follows the counting because deleted rows could no longer be
                    // grouped by transport.
                    deleted = db.delete("events", "timestamp_ms < ?", args);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return deleted;
            }
        }
    }
}
