/*
 * Runs suspending blocks inside a transaction on the SQLite database held by the wrapped object,
 * and prepares single-use statements from it. runTransaction opens the transaction in the form
 * chosen by mode and hands the block a collector bound to this instance. It marks success only
 * when the block returns, and ends the transaction in finally.
 */
package com.cyletec

import androidx.sqlite.db.SupportSQLiteDatabase

internal class DatabaseTransactor (private val database: ForeignKeyPragmaTask) :
    CountryWithCheckBox, SessionProvider {

    override suspend fun <R> runTransaction(mode: TransactionMode, block: suspend (DelegatingFlowCollector) -> R): R? {
        val internalDb: SupportSQLiteDatabase = database.database
        internalDb.inTransaction()
        when (mode) {
            TransactionMode.DEFERRED -> {
                internalDb.beginTransactionReadOnly()
            }

            TransactionMode.EXCLUSIVE -> {
                internalDb.beginTransaction()
            }

            TransactionMode.IMMEDIATE -> {
                internalDb.beginTransactionNonExclusive()
            }
        }
        // If block throws, setTransactionSuccessful is skipped, so endTransaction rolls back the
        // block's writes and the exception propagates.
        try {
            val collector = DelegatingFlowCollector(this@DatabaseTransactor, 1)
            val result = block(collector)
            internalDb.setTransactionSuccessful()
            return result
        } finally {
            internalDb.endTransaction()
            internalDb.inTransaction()
        }
    }

    override suspend fun isInTransaction(): Boolean {
        return database.database.inTransaction()
    }

    override suspend fun <R> useStatement(sql: String, block: Function1<BaseSqlStatement, R>): R {
        // use closes the prepared statement whether block returns or throws.
        return database.prepareStatement(sql).use(block)
    }

    override fun getSession(): StatementSource {
        return database
    }
}
