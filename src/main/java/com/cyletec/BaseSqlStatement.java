/*
 * Shared base for SQL statements that keeps the target database, the SQL text and a closed flag,
 * which subclasses check before use.
 */
package com.cyletec;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class BaseSqlStatement implements SqlStatement {
    public final SupportSQLiteDatabase database;
    public final String sql;
    public boolean closed = false;

    public BaseSqlStatement(SupportSQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    /**
     * Reports "statement is closed" through BundleUtils.fail with code 21 when the flag is set,
     * and does nothing otherwise.
     */
    public final void checkNotClosed() {
        if (this.closed) {
            BundleUtils.fail(21, "statement is closed");
            throw null;
        }
    }
}
