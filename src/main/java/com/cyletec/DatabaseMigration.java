package com.cyletec;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A migration of the app's own databases, run once for the version it belongs to.
 */
public interface DatabaseMigration {
    int getVersion();

    void migrate(SupportSQLiteDatabase db);
}
