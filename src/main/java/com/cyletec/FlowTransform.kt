/*
 * Adapts one FlowCollector to several emit behaviours chosen by the kind number. Kind 3 maps
 * check-in results to ticket UI states. Kind 4 drops leading values while a predicate holds. Kind
 * 5 turns each set into a refresh result. Every other kind emits through a stored coroutine
 * context. The three untyped properties are cast differently in each branch, so every constructor
 * call must pair its kind with matching values, or emit fails with a ClassCastException.
 */
package com.cyletec

import android.content.Context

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
 * depends on the branch. The kinds that no file of the tree builds (0, 1, 2 and 6) stand in
 * FlowTransformLibrary, out of the build.
 */
@Suppress("UNCHECKED_CAST")
class FlowTransform(
    val state: Any?,
    val collector: Any?,
    val transform: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Takes the collector first and puts each argument into its matching property of the primary
     * constructor.
     */
    constructor(collector: Any?, state: ObjectHolder, transform: Any?, kind: Int) :
        this(state, collector, transform, kind)

    /**
     * Always builds kind 7, which the else branch handles: state holds the emit context, collector
     * holds the element count of that context, and transform wraps downstream in a
     * CollectorEmitter.
     */
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) :
        this(emitContext, ThreadContextSupport.elementCount(emitContext), CollectorEmitter(downstream, null, 12), 7)

    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> {
                val downstream = state as FlowCollector<Any?>
                // Only loaded and updated results carry data; any other CheckInResult becomes
                // EmptyTicketState.
                val result = value as CheckInResult
                val data = when (result) {
                    is CheckInLoaded -> result.data
                    is CheckInUpdated -> result.data
                    else -> null
                }
                val uiState = if (data != null) {
                    val response: TravelTokenResponseDto? = data.response
                    val token: TravelTokenDto? = if (response != null) {
                        // Here collector holds the wanted token id. The main token is checked
                        // before travelTokens, and the first match wins.
                        val travelTokenId = collector as String
                        (listOfNotNull(response.mainTravelToken) + response.travelTokens)
                            .firstOrNull { it.travelTokenId == travelTokenId }
                    } else {
                        null
                    }
                    // Data with no response, or no token with that id, throws
                    // IllegalArgumentException and nothing is emitted.
                    requireNotNull(token)
                    val checkInTime: LocalDateTime? = data.checkInTime
                    val context = transform as Context
                    // With no check-in time the text is empty; otherwise the time, formatted as
                    // hour and minute, is inserted into the string resource.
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
                    EmptyTicketState
                }
                downstream.emit(uiState)
            }
            4 -> {
                // Drops values while the predicate holds, then passes everything through.
                val matched = state as BooleanHolder
                val downstream = collector as FlowCollector<Any?>
                // The flag lives in the shared BooleanHolder, so after one value gets through,
                // every later emit skips the predicate.
                if (matched.value) {
                    downstream.emit(value)
                    return
                }
                // Here transform is the predicate, and a true result drops the value. With the
                // predicate "below 3", inputs 1, 2, 5, 1 emit 5 and 1.
                if ((transform as suspend (Any?) -> Boolean)(value)) {
                    return
                }
                // Set before emitting, so the first value that fails the predicate both passes and
                // opens the gate.
                matched.value = true
                downstream.emit(value)
            }
            5 -> {
                val downstream = state as FlowCollector<Any?>
                // Each set triggers one refresh; the set only has to pass this cast, and the
                // refresh reads collector and transform.
                value as Set<*>
                val result = RefreshOperations.refresh(collector as RefreshSource, true, false, transform as RefreshTarget)
                downstream.emit(result)
            }
            else -> {
                // Covers kind 7 from the secondary constructor and any kind not matched above.
                UndispatchedContext.emitIn(state as CoroutineContext, value, collector, transform as CollectorEmitter)
            }
        }
    }
}
