/*
 * Adapts an Android SQLiteStatement to the SupportSQLiteStatement interface by forwarding each
 * execute call to it unchanged. The same statement is also handed to the superclass constructor.
 */
package com.cyletec;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SQLiteStatementWrapper extends SQLiteProgramWrapper implements SupportSQLiteStatement {
    public final android.database.sqlite.SQLiteStatement statement;

    @Override // androidx.sqlite.db.SupportSQLiteStatement
    public final void execute() {
        this.statement.execute();
    }

    @Override // androidx.sqlite.db.SupportSQLiteStatement
    public final long executeInsert() {
        // Returns the new row ID, or -1 when the insert fails, as SQLiteStatement defines it.
        return this.statement.executeInsert();
    }

    @Override // androidx.sqlite.db.SupportSQLiteStatement
    public final int executeUpdateDelete() {
        // Returns the number of rows the statement changed.
        return this.statement.executeUpdateDelete();
    }

    @Override // androidx.sqlite.db.SupportSQLiteStatement
    public final long simpleQueryForLong() {
        // Reads the first column of the first row as a long; SQLiteStatement throws
        // SQLiteDoneException when the query returns no rows.
        return this.statement.simpleQueryForLong();
    }

    public SQLiteStatementWrapper(android.database.sqlite.SQLiteStatement delegate) {
        super(delegate);
        this.statement = delegate;
    }
}
