package com.cyletec;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Database lifecycle callback; the dispatch methods unwrap the database and forward it.
 */
public abstract class DatabaseCallback {

    public void onCreate(@NonNull SupportSQLiteDatabase db) {
    }

    /**
     * Forwards to {@link #onCreate} when the source wraps a database.
     */
    public void dispatchCreate(@NonNull StatementSource rtDb) {
        if (rtDb instanceof ForeignKeyPragmaTask) {
            SupportSQLiteDatabase db = ((ForeignKeyPragmaTask) rtDb).database;
            onCreate(db);
        }
    }

    public abstract void onUpgrade(@NonNull SupportSQLiteDatabase db);

    /**
     * Forwards to {@link #onUpgrade} when the source wraps a database.
     */
    public void dispatchUpgrade(@NonNull StatementSource rtDb) {
        if (rtDb instanceof ForeignKeyPragmaTask) {
            SupportSQLiteDatabase db = ((ForeignKeyPragmaTask) rtDb).database;
            onUpgrade(db);
        }
    }

    /**
     * Forwards to {@link #onOpen} when the source wraps a database.
     */
    public void dispatchOpen(@NonNull StatementSource rtDb) {
        if (rtDb instanceof ForeignKeyPragmaTask) {
            SupportSQLiteDatabase db = ((ForeignKeyPragmaTask) rtDb).database;
            onOpen(db);
        }
    }

    public void onOpen(@NonNull SupportSQLiteDatabase db) {
    }

}
