package com.cyletec
import androidx.work.Logger as WorkLogger

import android.content.Context
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import com.lansano.otpublishers.headless.Internal.Helper.e
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/*
 * The bodies of the merged worker coroutine that no file of the tree runs (traveler lookup, table
 * observer, foreground, locked and consent steps), moved out of WorkerCoroutine.kt as they stand;
 * this file stays out of the build.
 */

internal suspend fun TravelerDao.WorkerCoroutineTravelers(
    familyName: String,
    firstName: String,
    dateOfBirth: LocalDate?
): TravelerModel {
    // A null date of birth is passed as an empty string, so all three placeholders always get an
    // argument.
    val formattedDate = dateOfBirth?.let { DateTimeUtils.format(it, DatePattern.PATTERN_DAY_MONTH_YEAR) }.orEmpty()
    val whereClause = "t.family_name = ? AND t.first_name = ? AND t.date_of_birth = ?"
    // The order must match the placeholders: family name, first name, date of birth.
    val whereArgs = arrayOf(familyName, firstName, formattedDate)
    val travelers = TravelerDao.queryTravelers(this, whereClause, whereArgs)
    if (travelers.isEmpty()) {
        throw NoTravelerFoundException()
    }
    // When several travelers match, only the first is returned.
    return travelers.first()
}

/**
 * Registers the observer for [tableIds] and forwards table invalidations to [collector]; the
 * observer is removed again when collecting ends.
 */
internal suspend fun WorkerCoroutineTables(
    tracker: TableChangeTracker,
    tableIds: IntArray,
    tableNames: Array<String>,
    collector: ResultCollector
) {
    // The trigger sync runs only when addObserver returns true for these tables.
    if (tracker.observedTables.addObserver(tableIds)) {
        val context = databaseContext(tracker.database, false)
        withContext(context, TriggerSyncTask(tracker))
    }
    // The finally block removes the observer on normal end, failure and cancellation alike.
    try {
        tracker.invalidatedTables.collect(InvalidationCollector(ValueRef(), collector, tableNames, tableIds))
    } finally {
        tracker.observedTables.removeObserver(tableIds)
    }
}

suspend fun WorkerCoroutineForeground(
    application: Work,
    info: ForegroundSource,
    notifier: ForegroundNotifier,
    applicationContext: Context
): Any? {
    val foregroundInfoAsync = info.getForegroundInfoAsync()
    val foreground = awaitForeground(foregroundInfoAsync, info)
        ?: error("Worker was marked important (" + application.workerClassName + ") but did not provide ForegroundInfo")
    WorkLogger.get()
    val id = info.getId()
    // The setForeground call goes through the serial executor, so it is ordered with the other
    // tasks queued there.
    val future = executeAsync(
        notifier.taskExecutor.serialExecutor,
        "setForegroundAsync",
        SetForegroundTask(notifier, id, foreground, applicationContext)
    )
    return awaitCompletion(future)
}

/**
 * Runs [block] in its own scope while holding the mutex of [holder].
 */
internal suspend fun WorkerCoroutineLocked(
    scope: CoroutineScope,
    holder: MutexHolder,
    block: suspend CoroutineScope.() -> Any?
): Any? {
    // A cancelled scope throws here before waiting on the mutex.
    scope.coroutineContext.ensureActive()
    val mutex = holder.mutex
    return mutex.withLock {
        // coroutineScope waits for every child that block launches, so the lock is held until all
        // of them finish.
        coroutineScope(block)
    }
}

/**
 * The SDK call runs on the IO dispatcher, off the caller's thread.
 */
suspend fun WorkerCoroutineConsent(helper: e, tag: String, s: String, sdk: OTPublishersHeadlessSDK): Any? =
    withContext(Dispatchers.IO, OneTrustTask(sdk, helper, tag, s))
