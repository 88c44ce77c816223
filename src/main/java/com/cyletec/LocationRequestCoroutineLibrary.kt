@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.cyletec

import android.content.Context
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import com.cyletec.CoroutineResults as ResultChecks

private typealias WhenErrors = ErrorReporter2
private typealias StateFlow2 = kotlinx.coroutines.flow.MutableStateFlow<android.location.Location?>

/**
 * Suspend block shared by two coroutines: kind 0 stores a count and emits a value,
 * kind 1 registers or removes location updates when updates are switched on or off.
 */
/**
 * Kind 0 of LocationRequestCoroutine (store a count and emit a value, posting a tracked event),
 * with its constructor and its create, invoke and invokeSuspend branches, moved out of it as they
 * stand; no file in the tree builds this kind, so this file stays out of the build.
 */
class LocationRequestCoroutineLibrary : SuspendLambda, Function2<Any?, Any?, Any?> {
    var label = 0
    var spilled: Any? = null
    val kind: Int
    val target: Any?
    var receiver: Any? = null
    val payload: Any?
    val owner: Any?
    var flag = false

    constructor(
        counter: IntCell,
        tracker: ValueTracker,
        value: Any?,
        trackEmission: Boolean,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        kind = 0
        target = counter
        owner = tracker
        payload = value
        flag = trackEmission
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val continuation = continuation as Continuation<Any?>
        val kind = this.kind
        val owner = this.owner
        val target = this.target
        when (kind) {
            0 -> {
                val coroutine = LocationRequestCoroutineLibrary(
                    target as IntCell,
                    owner as ValueTracker,
                    payload,
                    flag,
                    continuation,
                )
                coroutine.receiver = value
                return coroutine
            }
        }
        throw IllegalArgumentException("Unknown kind: $kind")
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        when (kind) {
            0 -> return (create(first as ValueCollector, second as Continuation<*>) as LocationRequestCoroutineLibrary)
                .invokeSuspend(Result.success(unit))
        }
        throw IllegalArgumentException("Unknown kind: $kind")
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val kind = this.kind
        val unit = Unit
        val payload = this.payload
        val target = this.target
        val owner = this.owner
        when (kind) {
            0 -> {
                val tracker = owner as ValueTracker
                val counter = target as IntCell
                val suspended = COROUTINE_SUSPENDED
                if (label != 2) {
                    val collector: ValueCollector
                    val holder: IntCell
                    val count: Any?
                    if (label != 0) {
                        if (label != 1) {
                            ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        }
                        holder = spilled as IntCell
                        collector = receiver as ValueCollector
                        ResultChecks.throwOnFailure(result)
                        count = result.getOrThrow()
                    } else {
                        ResultChecks.throwOnFailure(result)
                        collector = receiver as ValueCollector
                        val source = tracker.counter()
                        receiver = collector
                        // Locals are stored in fields before suspending, so that a resume at label
                        // 1 can restore them.
                        spilled = counter
                        label = 1
                        count = source.currentCount(this)
                        if (count === suspended) {
                            return suspended
                        }
                        holder = counter
                    }
                    // Narrowed to Int, so a Long count beyond Int range wraps around.
                    holder.value = (count as Number).toInt()
                    receiver = null
                    spilled = null
                    // label is set to 2 before emit, so a resume after emit skips the counting
                    // step.
                    label = 2
                    if (collector.emit(this, payload) === suspended) {
                        return suspended
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                // The event is posted only after the emit has completed. A null payload is
                // recorded with hash 0. For example, a count of 3 gives TrackedValue(payload,
                // hash, 3).
                if (flag) {
                    tracker.events.post(TrackedValue(payload, payload?.hashCode() ?: 0, counter.value))
                }
                return unit
            }
        }
        throw IllegalArgumentException("Unknown kind: $kind")
    }
}
