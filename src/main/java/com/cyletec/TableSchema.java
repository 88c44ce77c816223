/*
 * Schema definitions for two SQLite tables, selected by mode: 0 gives the departure table and any
 * other mode gives the dynamic module table. Each instance supplies the create statement, the
 * table name and a single default row with _id 1.
 */
package com.cyletec;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class TableSchema implements SchemaDefinition {

    public static final TableSchema DEPARTURE_TABLE = new TableSchema(0);
    public static final TableSchema DYNAMIC_MODULE_TABLE = new TableSchema(1);
    public final int mode;

    public TableSchema(int mode) {

        this.mode = mode;
    }


    @Override
    public final String getCreateSql() {
        switch(this.mode) {
            case 0:
                return "CREATE TABLE DepartureTables (_id INTEGER PRIMARY KEY, is_from_current_location INTEGER, departure_station_id TEXT, direction_station_id TEXT, filter TEXT)";
            // Every mode except 0 lands here, including mode 1 of DYNAMIC_MODULE_TABLE.
            default:
                return "CREATE TABLE DynamicModuleInstances (_id INTEGER PRIMARY KEY, sort_order INTEGER, enabled INTEGER, module_id INTEGER, module_item_id INTEGER)";
        }
    }

    @Override
    public final String getTableName() {
        switch(this.mode) {
            case 0:
                return "DepartureTables";
            default:
                return "DynamicModuleInstances";
        }
    }

    @Override
    public final void insertDefaultRow(Context context, SupportSQLiteDatabase database) {
        int mode = this.mode;
        // Both arguments must be non-null; getClass throws before any SQL runs.
        context.getClass();
        database.getClass();
        switch(mode) {
            case 0:
                // Seeds row 1 with the current-location flag set to 1 and no stations or filter.
                database.execSQL("INSERT INTO DepartureTables (_id, is_from_current_location, departure_station_id, direction_station_id, filter)VALUES (1, 1, NULL, NULL, NULL)");
                return;
            default:
                // Seeds row 1 with sort order 0, enabled, module 1 and item 1.
                database.execSQL("INSERT INTO DynamicModuleInstances (_id, sort_order, enabled, module_id, module_item_id)VALUES (1, 0, 1, 1, 1)");
                return;
        }
    }
}
