/*
 * Runs a suspending block against the writable database of a SupportSQLiteOpenHelper, which is
 * stored as the holder's value. Closing the runner closes that helper.
 */
package com.cyletec;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SqliteTransactionRunner implements SqlConnectionPool {
    public final DecorViewHolder openHelper;

    public SqliteTransactionRunner(DecorViewHolder decorViewHolder) {
        this.openHelper = decorViewHolder;
    }

    @Override // com.cyletec.SqlConnectionPool
    public final Object runInTransaction(boolean readOnly, Function2 block, Continuation continuation) {
        SupportSQLiteOpenHelper helper = (SupportSQLiteOpenHelper) this.openHelper.value;
        helper.getDatabaseName();
        // The writable database is wrapped first in ForeignKeyPragmaTask and then in
        // DatabaseTransactor. The block is invoked directly with the caller's continuation.
        return block.invoke(new DatabaseTransactor(new ForeignKeyPragmaTask(helper.getWritableDatabase())), continuation);
    }

    @Override
    public final void close() throws IOException {
        ((SupportSQLiteOpenHelper) this.openHelper.value).close();
    }
}
