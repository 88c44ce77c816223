package com.cyletec

class DelegatingRequestCoroutine(
    private val database: AppDatabase,
    private val silent: Boolean,
    private val refresh: Boolean,
    private val callback: ResultCallback,
    // Forwarded to the request block, which selects its variant by it.
    private val kind: Int,
) {
    /**
     * silent goes to both the transaction and the block. The block's result is returned unchanged.
     */
    suspend operator fun invoke(): Any? =
        database.runInTransaction(silent, DelegatedRequestBlock(refresh, silent, database, null, callback, kind))
}
