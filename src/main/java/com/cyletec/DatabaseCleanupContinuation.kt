/*
 * Deletes stored places older than the maximum age, then switches to the IO dispatcher and runs an
 * existence check on the registry's store using the cutoff and age limits, returning that check's
 * result.
 */
package com.cyletec
import com.cyletec.CoroutineBuilders as CoroutineLauncher
import kotlinx.coroutines.Dispatchers

import android.content.Context

import androidx.sqlite.db.SupportSQLiteDatabase

internal class DatabaseCleanupContinuation(private val worker: PlaceCacheRepository, private val appContext: Context, private val maxAgeMillis: Long, private val dbHolder: DynamicModuleRegistry, private val cutoffMillis: Long) {
    // Removes stale places, then runs the store check on the background dispatcher
    suspend fun invoke(db: SupportSQLiteDatabase): Any? {
        // This runs on the caller's context, before the switch to IO below.
        worker.removeStalePlaces(appContext, maxAgeMillis)
        val store = dbHolder.store
        val dispatcher = DispatcherHolder2.instance
        return CoroutineLauncher.withCoroutineContext(Dispatchers.IO, ModuleItemExistsCheck(store, cutoffMillis, maxAgeMillis, null))
    }
}
