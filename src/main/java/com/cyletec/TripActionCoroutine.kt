/*
 * Runs one of five suspend actions for ConnectionDetailViewModel, chosen by kind: collecting
 * flagState, applying a deep-linked leg, creating a share URL, removing the saved trip, or saving
 * it. The remove and save branches return true only when both the repository call and the
 * follow-up status and store updates succeed.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripLegDto
import kotlinx.coroutines.CoroutineScope

final class TripActionCoroutine(
    private val owner: ConnectionDetailViewModel,
    private val kind: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> owner.flagState.collect(CommitError(owner, 2))
        1 -> {
            // Waits for the first trip, then shows the leg whose identifier matches deepLinkAppId.
            // With no match the displayed leg stays unchanged, and in both cases the id is cleared
            // so it is applied only once.
            val dto = FlowHelper.first(ProviderFlow(owner.tripState, 5)) as TripDto
            val legId = owner.deepLinkAppId
            if (legId != null) {
                val index = dto.detail.legs.indexOfFirst { leg: TripLegDto -> leg.rokasLegIdentifier == legId }
                val legIndex = if (index == -1) null else index
                legIndex?.let { owner.setDisplayedLegIndex(it) }
                owner.deepLinkAppId = null
            }
            Unit
        }
        2 -> {
            val state = owner.shareUrlState
            state.emit(BlockActivityResultHandler)
            try {
                // A missing trip id throws inside the try, so it is reported through ErrorResult
                // just like a failed fetch; collectors see BlockActivityResultHandler first, then
                // exactly one result.
                val id = owner.tripState.value?.meta?.id
                    ?: throw IllegalArgumentException("Required value was null.")
                val s = owner.networkMonitor.fetchTripShortUrl(id)
                state.emit(ResultKey(s))
            } catch (e: Exception) {
                state.emit(ErrorResult(ErrorFactory.fromException(e), false, null, 6))
            }
            Unit
        }
        3 -> {
            val t = owner.tripId
            var bl = false
            try {
                owner.savedTripRepository.delete(t)
            } catch (e: Exception) {
                // If delete fails, false is returned and savedStatus is left as it was.
                return bl
            }
            try {
                owner.savedStatus.value = TicketState.NOT_SAVED
                val store = owner.journeyStore
                store.updateTrip(t, true)
                bl = true
            } catch (e: Exception) {
            }
            bl
        }
        else -> {
            val t = owner.tripId
            var bl = false
            val value = owner.tripState.value
            if (value == null) {
                // With no trip loaded, nothing is saved and false is returned.
                return bl
            }
            val trip = SavedTripFactory.create(t, value.meta.id, null, value, 1532)
            try {
                owner.savedTripRepository.save(trip)
            } catch (e: Exception) {
                val name = ConnectionDetailViewModel.SAVED_STATE_KEY
                e.message
                return bl
            }
            try {
                owner.savedStatus.value = TicketState.SAVED
                owner.journeyStore.updateTrip(t, false)
                bl = true
            } catch (e: Exception) {
                val name = ConnectionDetailViewModel.SAVED_STATE_KEY
                e.message
            }
            bl
        }
    }
}
