/*
 * Stores EventRecord rows in an SQLite table named events in events.db, at schema version 1. save
 * updates the row matching rowId when one is set and inserts a new row otherwise, with toValues
 * turning data, time and isSent into column values. onCreate creates the table, and onUpgrade
 * creates it for upgrades starting at version 0.
 */
package com.cyletec;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventDatabaseHelper extends SQLiteOpenHelper {
    public static final EventRowMapper SCHEMA = new EventRowMapper();
    public final Encoder encoder;

    public EventDatabaseHelper(Context context, Encoder encoder) {
        super(context, "events.db", null, 1);
        this.encoder = encoder;
    }

    public final void save(EventRecord eventRecord) {
        Number loadRowId = eventRecord.rowId;
        // A null rowId sends the record to insert, where the database assigns _id through
        // AUTOINCREMENT; save does not write that id back to the record.
        if (loadRowId != null) {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            ContentValues values = toValues(eventRecord);
            long rowIdValue = loadRowId.longValue();

            // The id is bound as a string for the _id = ? placeholder, so rowId 42 becomes {"42"}.
            String[] strArr = {String.valueOf(rowIdValue)};
            writableDatabase.update("events", values, "_id = ?", strArr);
        } else {
            getWritableDatabase().insert("events", null, toValues(eventRecord));
        }
    }

    public final ContentValues toValues(EventRecord eventRecord) {
        ContentValues contentValues = new ContentValues();
        String loadData = eventRecord.data;
        // encoder is only null-checked here; data is written unchanged.
        this.encoder.getClass();
        contentValues.put("data", loadData);
        contentValues.put("time", Long.valueOf(eventRecord.time));
        contentValues.put("isSent", Boolean.valueOf(eventRecord.isSent));
        return contentValues;
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        if (sQLiteDatabase != null) {
            sQLiteDatabase.execSQL("CREATE TABLE events (\n_id INTEGER PRIMARY KEY AUTOINCREMENT,\ndata TEXT NOT NULL,\ntime INTEGER,\nisSent INTEGER\n);");
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        if (sQLiteDatabase != null) {
            // Steps through each version from i up to i2, but only the step from 0 creates the
            // table. An upgrade from 0 to 1 runs it once, and a step from 1 or higher does
            // nothing.
            while (i < i2) {
                if (i == 0) {
                    sQLiteDatabase.execSQL("CREATE TABLE events (\n_id INTEGER PRIMARY KEY AUTOINCREMENT,\ndata TEXT NOT NULL,\ntime INTEGER,\nisSent INTEGER\n);");
                }
                i++;
            }
        }
    }
}
