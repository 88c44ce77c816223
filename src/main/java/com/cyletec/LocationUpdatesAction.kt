package com.cyletec

import android.location.Location
import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Written from its caller (FeatureSettings.requestLocation, run under coroutineScope): the fresh
 * fixes of a priority's location state, at most [count] of them. Collecting the state switches
 * the updates on. When no fresh fix arrives within [millis] ms, the flow fails with
 * ValidationException3, which its callers treat as "no location"; without the location permission
 * it fails at once with UserFacingException.
 */
@Suppress("UNUSED_PARAMETER")
fun LocationUpdatesAction(
    owner: FeatureSettings,
    priority: LocationPriority,
    millis: Long,
    count: Int,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Flow<Location> = {
    val fixes = owner.getLocationFlow(priority).filterNotNull().filter { owner.isFresh(it, priority) }
    flow {
        // Without the permission no fix can come: the request fails at once, as the last location
        // does (FeatureSettings.getLastLocation), with the exception its callers read as no location.
        if (owner.getStateFlow(priority).value == AvailabilityState.PERMISSION_DENIED) {
            throw UserFacingException("Location is not available because permission is not granted.")
        }
        val first = withTimeoutOrNull(millis) { fixes.first() }
            ?: throw ValidationException3("No location within $millis ms")
        emit(first)
        // The state still holds the first fix, so it is skipped once.
        if (count > 1) emitAll(fixes.filter { it !== first }.take(count - 1))
    }
}
