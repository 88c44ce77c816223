/*
 * Each instance carries an index that selects one step in migrate and the matching number in
 * getVersion, so one class covers thirteen steps. Indices 0 to 11 have their own cases, and every
 * other value, negative ones included, falls to the default branch in both methods, which keeps
 * version and step paired. Steps take three forms: JSON column rewrites read through a cursor and
 * written back row by row, single ALTER or CREATE statements, and rebuilds of SavedTrips through
 * tempTable.
 */
package com.cyletec;
import kotlin.collections.EmptySet;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * Database migrations selected by index; getVersion gives the version each one belongs to.
 * Updates use conflict algorithm 5 (SQLiteDatabase.CONFLICT_REPLACE).
 */
public final class VersionedDatabaseMigration implements DatabaseMigration {

    public final int version;

    public VersionedDatabaseMigration(int version) {
        this.version = version;
    }

    @Override
    public int getVersion() {
        // Versions grow strictly with the index, from index 0 up to the default's largest value,
        // so sorting these steps by version keeps index order.
        return switch (version) {
            case 0 -> 20250910;
            case 1 -> 20250911;
            case 2 -> 20250919;
            case 3 -> 20251016;
            case 4 -> 20251126;
            case 5 -> 20251205;
            case 6 -> 20260108;
            case 7 -> 20260216;
            case 8 -> 20260317;
            case 9 -> 20260429;
            case 10 -> 20260430;
            case 11 -> 20260528;
            default -> 20260608;
        };
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Exactly one case runs per call, and later steps rely on earlier ones: index 4 selects
        // the alternative_selected column that index 3 adds, and index 6 copies the layout that
        // index 4 creates.
        switch (version) {
            case 0 -> {
                // Rows are read and updated one at a time while the cursor stays open; the key
                // read first becomes the single WHERE argument for that row's update.
                Cursor cursor = db.query("SELECT cards, app_id FROM JourneyCompanion");
                while (cursor.moveToNext()) {
                    String[] whereArgs = {cursor.getString(cursor.getColumnIndexOrThrow("app_id"))};
                    String cards = cursor.getString(cursor.getColumnIndexOrThrow("cards"));
                    // Only the stopsMetadata entry is passed to a mapper; the rest of the JSON
                    // goes through the JSON rewriter (MultiFunctionHandler.sanitizeJson) as it stands.
                    String migrated = MultiFunctionHandler.sanitizeJson(cards, EmptySet.INSTANCE, Collections.singletonMap("stopsMetadata", new TransitFieldMapper(13)));
                    ContentValues values = new ContentValues();
                    values.put("cards", migrated);
                    // Conflict algorithm 5 replaces a conflicting row instead of failing the
                    // update.
                    db.update("JourneyCompanion", 5, values, "app_id = ?", whereArgs);
                }
                cursor.close();
            }
            case 1 -> {
                // The app's log tables, as CockpitLogTriggerMigration lists them.
                Iterable tableNames = new CockpitLogTriggerMigration().TABLES;
                // Presizes the list to the table count when TABLES is a Collection and to 10
                // otherwise; the value only sets initial capacity.
                ArrayList<String> statements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tableNames, 10));
                for (String tableName : (Iterable<String>) tableNames) {
                    // Case-sensitive replacement of the placeholder, so a table named Foo gives
                    // ALTER TABLE Foo ADD COLUMN tags TEXT; SQLite rejects it if that table
                    // already has tags.
                    statements.add(StringsKt.replace("ALTER TABLE logTable ADD COLUMN tags TEXT", "logTable", tableName, false));
                }
                for (String statement : statements) {
                    db.execSQL(statement);
                }
            }
            case 2 -> {
                Cursor cursor = db.query("SELECT summary, app_id FROM Trips");
                while (cursor.moveToNext()) {
                    String[] whereArgs = {cursor.getString(cursor.getColumnIndexOrThrow("app_id"))};
                    String summary = cursor.getString(cursor.getColumnIndexOrThrow("summary"));
                    // Two fields get their own TransitFieldMapper here, while the set argument
                    // stays empty as in index 0.
                    String migrated = MultiFunctionHandler.sanitizeJson(summary, EmptySet.INSTANCE, MapsKt.mapOf(new Pair[]{new Pair("departureDisplayName", new TransitFieldMapper(14)), new Pair("arrivalDisplayName", new TransitFieldMapper(15))}));
                    ContentValues values = new ContentValues();
                    values.put("summary", migrated);
                    db.update("Trips", 5, values, "app_id = ?", whereArgs);
                }
                cursor.close();
            }
            // The DEFAULT clause makes existing rows read 0 for the new column.
            case 3 -> db.execSQL("ALTER TABLE SavedTrips ADD COLUMN alternative_selected INTEGER DEFAULT 0");
            case 4 -> {
                // Drops any tempTable left behind so the CREATE below cannot fail on an existing
                // name.
                db.execSQL("\n\t\t\tDROP TABLE IF EXISTS tempTable\n\t\t");
                // SQLite's ALTER TABLE cannot change a column's type or values in place, so the
                // table is rebuilt: create the new layout, copy rows into it, drop the original,
                // then rename.
                db.execSQL("\n        CREATE TABLE tempTable  (\n            app_id TEXT PRIMARY KEY,\n            trip_id TEXT,\n            subscription_id TEXT,\n            last_modified_timestamp STRING,\n            order_item_ids TEXT,\n            deleted INTEGER,\n            local_user_id TEXT,\n            status TEXT,\n            needs_refresh INTEGER,\n            my_journey_id TEXT,\n            alternative_selected INTEGER DEFAULT 0\n        )\n    ");
                // A zero last_modified_timestamp becomes NULL, and any other value is read as Unix
                // seconds and stored as ISO-8601 text with milliseconds and a Z suffix; SQLite
                // pairs the INSERT and SELECT columns by position, so both lists must keep the
                // same order.
                db.execSQL("\n        INSERT INTO tempTable (\n            app_id,\n            trip_id,\n            subscription_id,\n            last_modified_timestamp,\n            order_item_ids,\n            deleted,\n            local_user_id,\n            status,\n            needs_refresh,\n            my_journey_id,\n            alternative_selected\n        )\n        SELECT\n            app_id,\n            trip_id,\n            subscription_id,\n\t\t\tCASE\n                WHEN last_modified_timestamp = 0 THEN NULL\n                ELSE strftime('%Y-%m-%dT%H:%M:%fZ', last_modified_timestamp, 'unixepoch')\n            END AS last_modified_timestamp,\n            order_item_ids,\n            deleted,\n            local_user_id,\n            status,\n            needs_refresh,\n            my_journey_id,\n            alternative_selected\n        FROM SavedTrips\n    ");
                // The original must go before the rename, or renaming tempTable would clash with
                // the existing SavedTrips name.
                db.execSQL("DROP TABLE SavedTrips");
                db.execSQL("ALTER TABLE tempTable RENAME TO SavedTrips");
            }
            case 5 -> {
                Cursor cursor = db.query("SELECT groupId, reservations FROM TicketGroupInfo");
                while (cursor.moveToNext()) {
                    String[] whereArgs = {cursor.getString(cursor.getColumnIndexOrThrow("groupId"))};
                    String reservations = cursor.getString(cursor.getColumnIndexOrThrow("reservations"));
                    // Unlike indices 0 and 2, the set argument is not empty here: it names
                    // accommodations.iconInfos alongside the accommodations.typeInfos mapper.
                    String migrated = MultiFunctionHandler.sanitizeJson(reservations, SetsKt.setOf("accommodations.iconInfos"), Collections.singletonMap("accommodations.typeInfos", new TransitFieldMapper(16)));
                    ContentValues values = new ContentValues();
                    values.put("reservations", migrated);
                    db.update("TicketGroupInfo", 5, values, "groupId = ?", whereArgs);
                }
                cursor.close();
            }
            case 6 -> {
                db.execSQL("DROP TABLE IF EXISTS tempTable");
                // Same rebuild as index 4 but without the status column, so status and its values
                // are dropped; last_modified_timestamp is copied as already converted.
                db.execSQL("\n            CREATE TABLE tempTable (\n                app_id TEXT PRIMARY KEY,\n                trip_id TEXT,\n                subscription_id TEXT,\n                last_modified_timestamp STRING,\n                order_item_ids TEXT,\n                deleted INTEGER,\n                local_user_id TEXT,\n                needs_refresh INTEGER,\n                my_journey_id TEXT,\n                alternative_selected INTEGER DEFAULT 0\n            )\n        ");
                db.execSQL("\n            INSERT INTO tempTable (\n                app_id, trip_id, subscription_id, last_modified_timestamp, order_item_ids,\n                deleted, local_user_id, needs_refresh, my_journey_id, alternative_selected\n            )\n            SELECT\n                app_id, trip_id, subscription_id, last_modified_timestamp, order_item_ids,\n                deleted, local_user_id, needs_refresh, my_journey_id, alternative_selected\n            FROM SavedTrips\n        ");
                db.execSQL("\n            DROP TABLE SavedTrips\n        ");
                db.execSQL("\n            ALTER TABLE tempTable RENAME TO SavedTrips\n        ");
            }
            case 7 -> {
                db.execSQL("\n            ALTER TABLE Polyline ADD COLUMN geo_route_id TEXT\n        ");
                db.execSQL("\n            ALTER TABLE Trips ADD COLUMN geo_route_id TEXT\n        ");
            }
            // Fails if NumberPlates already exists, because there is no IF NOT EXISTS clause.
            case 8 -> db.execSQL("\n            CREATE TABLE NumberPlates (\n                id TEXT PRIMARY KEY,\n                number_plate TEXT NOT NULL,\n                description TEXT\n            )\n        ");
            case 9 -> {
                db.execSQL("\n            ALTER TABLE Places ADD COLUMN icon_type TEXT\n        ");
                db.execSQL("\n            ALTER TABLE SearchedPlaces ADD COLUMN icon_type TEXT\n        ");
            }
            // productName, ticketHolder, price, infoLines and details are NOT NULL; the eight
            // columns after them accept NULL.
            case 10 -> db.execSQL("\n\t\t\tCREATE TABLE NativeTickets (\n\t\t\t\tticketId TEXT PRIMARY KEY,\n\t\t\t\tproductName TEXT NOT NULL,\n\t\t\t\tticketHolder TEXT NOT NULL,\n\t\t\t\tprice TEXT NOT NULL,\n\t\t\t\tinfoLines TEXT NOT NULL,\n\t\t\t\tdetails TEXT NOT NULL,\n\t\t\t\ttravelClass TEXT,\n\t\t\t\tbadge TEXT,\n\t\t\t\tsubtitleLines TEXT,\n\t\t\t\tticketHolderDateOfBirth TEXT,\n\t\t\t\tticketHolderTravelCard TEXT,\n\t\t\t\tqrCodeContent TEXT,\n\t\t\t\ttransportDesignations TEXT,\n\t\t\t\taccommodations TEXT\n\t\t\t)\n\t\t");
            case 11 -> {
                db.execSQL("ALTER TABLE PurchasedTickets ADD COLUMN displayInfo_alternativeTitleLine TEXT");
                db.execSQL("ALTER TABLE PurchasedTickets ADD COLUMN displayInfo_connectionBound INTEGER");
            }
            // Reached by any index outside 0 to 11; IF EXISTS makes it a no-op when the table is
            // already gone.
            default -> db.execSQL("DROP TABLE IF EXISTS SilentPushLogging");
        }
    }
}
