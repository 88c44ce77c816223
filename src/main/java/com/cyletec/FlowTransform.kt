package com.cyletec

import android.content.Context
import kotlin.Pair as LevelGroup

import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenResponseDto

import java.time.LocalDateTime

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ch.sbb.mobile.android.vnext.R.string as EasyRideStrings

/**
 * One collector serves several behaviours chosen by kind. What state, collector and transform hold
 * depends on the branch.
 */
@Suppress("UNCHECKED_CAST")
class FlowTransform(
    val state: Any?,
    val collector: Any?,
    val transform: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    constructor(collector: Any?, state: ObjectHolder, transform: Any?, kind: Int) :
        this(state, collector, transform, kind)

    /**
     * This builds kind 7, which falls to the else branch. The emit context goes in state and its
     * element count in collector.
     */
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) :
        this(emitContext, ThreadContextSupport.elementCount(emitContext), CollectorEmitter(downstream, null, 12), 7)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only the block for the latest value keeps running: the previous one is cancelled and awaited first.
                val latestJob = state as ObjectHolder
                val previousJob = latestJob.value as Job?
                if (previousJob != null) {
                    previousJob.cancel(ChildCancellation())
                    // Joining makes sure two blocks never run at the same time.
                    previousJob.join()
                }
                val scope = collector as CoroutineScope
                val block = transform as suspend (Any?, Any?) -> Unit
                // The undispatched start runs the block on the current thread until its first
                // suspension, before emit returns.
                latestJob.value = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    block(scope, value)
                }
            }
            1 -> {
                val visible = value as Boolean
                val source = collector as StatePair
                (state as MutableValueState).value =
                    if (visible) {
                        ((transform as ValueState).value as (Any?, Any?) -> Any?)
                            .invoke(source.primaryValue(), source.secondaryState.value) as Boolean
                    } else {
                        // When not visible, the result is false and the transform is not called.
                        false
                    }
            }
            2 -> {
                // Emits only values that differ from the previously emitted one.
                val previousKey = state as ObjectHolder
                val distinct = collector as DistinctFlow
                val previous = previousKey.value
                // NONE means nothing has been emitted yet, so the first value always passes, even
                // null.
                if (previous === Sentinels.NONE || !distinct.areEquivalent(previous, value)) {
                    previousKey.value = value
                    (transform as FlowCollector<Any?>).emit(value)
                }
            }
            3 -> {
                val downstream = state as FlowCollector<Any?>
                val result = value as CheckInResult
                val data = when (result) {
                    is CheckInLoaded -> result.data
                    is CheckInUpdated -> result.data
                    else -> null
                }
                val uiState = if (data != null) {
                    val response: TravelTokenResponseDto? = data.response
                    val token: TravelTokenDto? = if (response != null) {
                        val travelTokenId = collector as String
                        (listOfNotNull(response.mainTravelToken) + response.travelTokens)
                            .firstOrNull { it.travelTokenId == travelTokenId }
                    } else {
                        null
                    }
                    // This throws IllegalArgumentException when there is no response or no token
                    // id matches.
                    requireNotNull(token)
                    val checkInTime: LocalDateTime? = data.checkInTime
                    val context = transform as Context
                    val checkInTimeText = if (checkInTime == null) {
                        ""
                    } else {
                        context.getString(
                            EasyRideStrings.easyride_ticket_checkin_time,
                            DateTimeUtils.format(checkInTime, DatePattern.PATTERN_HOUR_MINUTE),
                        )
                    }
                    LoadedTicketState(CheckInTicketModel(token, checkInTime, checkInTimeText, null))
                } else {
                    // Null data and any other result type give EmptyTicketState.
                    EmptyTicketState
                }
                downstream.emit(uiState)
            }
            4 -> {
                // Drops values while the predicate holds, then passes everything through.
                val matched = state as BooleanHolder
                val downstream = collector as FlowCollector<Any?>
                // Once a value has failed the predicate, the predicate is never called again.
                if (matched.value) {
                    downstream.emit(value)
                    return
                }
                if ((transform as suspend (Any?) -> Boolean)(value)) {
                    return
                }
                matched.value = true
                downstream.emit(value)
            }
            5 -> {
                val downstream = state as FlowCollector<Any?>
                // The cast only checks that the value is a Set. Its contents are not used.
                value as Set<*>
                val result = RefreshOperations.refresh(collector as RefreshSource, true, false, transform as RefreshTarget)
                downstream.emit(result)
            }
            6 -> collectChanges(value as LevelGroup<*, *>)
            else -> {
                // Kind 7 and any unknown kind land here.
                UndispatchedContext.emitIn(state as CoroutineContext, value, collector, transform as CollectorEmitter)
            }
        }
    }

    // Reports both values together with whether each changed since the last call.
    suspend fun collectChanges(favoriteStateChanges: LevelGroup<*, *>) {
        val lastFirst = state as ObjectHolder
        val lastSecond = transform as ObjectHolder
        val first = favoriteStateChanges.first
        val second = favoriteStateChanges.second
        (collector as ChangeHandler).onChange(
            first,
            first != lastFirst.value,
            second,
            second != lastSecond.value,
        )
        // The values are stored after the callback, so onChange compares against the previous call
        // using equals.
        lastFirst.value = favoriteStateChanges.first
        lastSecond.value = favoriteStateChanges.second
    }
}
