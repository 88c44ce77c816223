/*
 * Inserts one color entry as a database row. If the insert returned a row id, it records the
 * entry's value on the store and emits the entry to the store's event stream while holding the
 * store's write lock. Phase 0 builds the ContentValues, inserts the row and starts acquiring the
 * lock; phase 1 resumes after acquisition, and phase 2 resumes after emit and only releases the
 * lock. Once the lock is held, it is released on success and on failure alike. Locals are saved
 * into fields before each suspension so the next phase can reload them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.cyletec

import com.cyletec.EventRecordStore as ColorEntryStore
import com.cyletec.ColorValueEntry as ColorEntry
import android.content.ContentValues
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * Inserts [data] as a row with id [recordId] into [store]; when the row was
 * written, records its value and emits the entry while holding the store's
 * write lock.
 */
class EntryInsertWork(
    private val data: ColorEntry,
    private val recordId: Long,
    private val store: ColorEntryStore,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Holds the write lock across suspensions so that phases 1 and 2 can release it.
     */
    private var completionScope: SuspendLock? = null

    private var dao: ColorEntryStore? = null

    private var entry: ColorEntry? = null

    private var flag: Int = 0

    private var position: Int = 0

    /**
     * 0 is before the insert, 1 is waiting for the lock and 2 is waiting for emit.
     */
    private var phase: Int = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        // The new instance starts in phase 0; the scope value is not kept.
        return EntryInsertWork(
            data = data,
            recordId = recordId,
            store = store,
            completion = completion as Continuation<Any?>,
        )
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as EntryInsertWork).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val guard: SuspendLock
        val current: Int
        val inserted: Int
        val row: ColorEntry
        val target: ColorEntryStore

        when (phase) {
            0 -> {
                result.throwOnFailure()
                row = data

                val values = ContentValues()
                values.put("timestamp", row.timestamp)
                values.put("value", row.value)
                values.put("colorLight", row.colorLight)
                values.put("colorDark", row.colorDark)
                // Tags are joined with a comma and a space, so [a, b] becomes "a, b". Null tags
                // store a null in the column.
                values.put(
                    "tags",
                    row.tags?.joinToString(", "),
                )
                // _id is set to recordId, so the caller chooses the row key.
                values.put("_id", recordId)

                target = store
                val rowId = target.insertRow(values)
                current = 0
                // A null row id from insertRow counts as a failed insert and ends the work without
                // touching the lock or emitting.
                inserted = if (rowId != null) 1 else 0
                if (inserted == 0) {
                    return Unit
                }

                val writeLock = target.writeLock
                guard = writeLock
                completionScope = guard
                dao = target
                entry = row
                flag = inserted
                position = 0
                phase = 1
                // If acquire completes at once, execution falls through to the try block below
                // instead of returning.
                if (writeLock.acquire(this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                current = position
                inserted = flag
                row = entry!!
                target = dao!!
                guard = completionScope!!
                // Reloads the locals saved before acquire; a failure passed to resume is rethrown
                // here, outside the try block that releases the lock.
                result.throwOnFailure()
            }
            2 -> {
                // Phase 2 only needs the lock. Emit has finished, so the lock is released whether
                // the result is a value or a failure.
                val heldLock = completionScope!!
                try {
                    result.throwOnFailure()
                } catch (t: Throwable) {
                    heldLock.release(null)
                    throw t
                }
                heldLock.release(null)
                return Unit
            }
            else -> {
                Logger5.throwIllegalState(
                    "call to 'resume' before 'invoke' " +
                        "with coroutine"
                )
                return null
            }
        }

        try {
            // lastValue is updated before the emit, inside the locked region.
            target.lastValue = row.value
            val events = target.entryEvents
            completionScope = guard
            // dao and entry are cleared because phase 2 only needs the lock.
            dao = null
            entry = null
            flag = inserted
            position = current
            phase = 2
            // A suspended emit returns with the lock still held; phase 2 releases it on resume.
            if (events.emit(row, this) === suspended) {
                return suspended
            }
        } catch (t: Throwable) {
            // Releasing before rethrowing keeps a failure in emit or in the lastValue write from
            // leaving the lock held.
            guard.release(null)
            throw t
        }
        guard.release(null)
        return Unit
    }
}
