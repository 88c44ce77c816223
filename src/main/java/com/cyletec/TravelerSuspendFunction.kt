/*
 * Adds six- and seven-flow overloads of combine that hand typed values to the transform, and looks
 * up a traveler card error from the app state's card settings and stored preferences.
 */
package com.cyletec

import android.content.Context
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * combine passes an array of each flow's latest value in argument order, so index i holds the
 * value of flow i+1 and each cast matches its declared type.
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, R> combineFlows(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    transform: suspend (T1, T2, T3, T4, T5, T6) -> R
): Flow<R> = combine(flow1, flow2, flow3, flow4, flow5, flow6) { args ->
    transform(
        args[0] as T1,
        args[1] as T2,
        args[2] as T3,
        args[3] as T4,
        args[4] as T5,
        args[5] as T6
    )
}

@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, R> combineFlows(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7) -> R
): Flow<R> = combine(flow1, flow2, flow3, flow4, flow5, flow6, flow7) { args ->
    transform(
        args[0] as T1,
        args[1] as T2,
        args[2] as T3,
        args[3] as T4,
        args[4] as T5,
        args[5] as T6,
        args[6] as T7
    )
}

private suspend fun checkTravelerCard(context: Context, appState: FormHolder, traveler: TravelerModel?, isPlusCard: Boolean?): TravelerError? {
    val appCardType = appState.cardSettings

    // Only whether a "ckmnumber" preference exists counts; its value is not used.
    val hasCode = appState.preferences.sharedPreferences.getString("ckmnumber", null) != null

    // A null isPlusCard is passed as false.
    return TravelerValidator.lookup(context, appCardType, traveler, hasCode, isPlusCard == true)
}
