package com.cyletec;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stand-in written from its implementers (AppTable, TableSchema, LogTableSchema): one table of the
 * app's shared database, with the statement that creates it. Each implementer gives that statement
 * under one of the three names, and the other two answer with it.
 */
public interface SchemaDefinition {

    String getTableName();

    default String createSql() {
        return getCreateSql();
    }

    default String getCreateSql() {
        return createTableStatement();
    }

    default String createTableStatement() {
        return createSql();
    }

    /** Rows a new table starts with; a table that lists none starts empty. */
    default void insertDefaultRow(Context context, SupportSQLiteDatabase database) {
    }

    /** The trigger kept on the table, or null when it has none. */
    default String createTriggerStatement() {
        return null;
    }

    default String dropTriggerStatement() {
        return null;
    }
}
