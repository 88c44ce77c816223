package com.cyletec

import android.content.Context
import kotlin.Pair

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
 * The kinds of FlowTransform that no file of the tree builds (0, collect-latest launching; 1, the
 * visibility-gated value; 2, distinct values; 6, the favourite-state change report), moved out of
 * it as they stand; this file stays out of the build.
 */
@Suppress("UNCHECKED_CAST")
class FlowTransformLibrary(
    val state: Any?,
    val collector: Any?,
    val transform: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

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
            6 -> collectChanges(value as Pair<*, *>)
        }
    }

    // Reports both values together with whether each changed since the last call.
    suspend fun collectChanges(favoriteStateChanges: Pair<*, *>) {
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
