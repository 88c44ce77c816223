/*
 * A suspend lambda that reloads place availabilities for a graphical reservation. It first marks
 * coachesState as loading, then sends the selected places with the reservation token and id to
 * InternationalCommerceService when multiSelect is set, or to CommerceService otherwise. From the
 * response it updates the selection, the error channel, the deck level and coachesState. label
 * records which call is outstanding so that invokeSuspend can resume after suspending, and any
 * Exception after the start ends in an ErrorResult.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package com.cyletec

import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.CommerceService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.InternationalCommerceService
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import com.cyletec.ErrorFactory as ErrorMapper
import ch.sbb.mobile.android.vnext.common.dto.ticketing.CoachDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesResponseDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class PlaceAvailabilityFetchLambda(
    val viewModel: GraphicalReservationViewModel,
    continuation: Continuation<Any?>?
) :
    SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not started, 1 means the international call is pending and 2 the other call; any
     * other value on entry throws.
     */
    var label: Int = 0

    /**
     * Each create gives a fresh instance bound to the same view model, so its label starts at 0.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> =
        PlaceAvailabilityFetchLambda(viewModel, continuation as Continuation<Any?>)

    /**
     * Runs a fresh instance with a successful Unit result; p1 is only forwarded to create.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>) as PlaceAvailabilityFetchLambda).invokeSuspend(Result.success(Unit))

    @Suppress("TooGenericExceptionCaught")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // These are read again on every entry, resumption included, because nothing here keeps
        // locals across the suspension.
        val selectedPlaces = viewModel.selectedPlacesState
        val reservationId = viewModel.reservationId
        val coachesState = viewModel.coachesState

        when (label) {
            0 -> {
                // On first entry a failed result is rethrown outside the try, before the loading
                // state is set, so it is not mapped to an ErrorResult.
                result.throwOnFailure()
                coachesState.value = DepartureTableLoading.INSTANCE
            }
            1, 2 -> Unit
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val outcome: Any?
            if (label == 0) {
                val token = viewModel.reservationItem.reservationItemToken
                // The cast assumes the state holds SelectedPlace items; each one is converted with
                // toDto.
                val places = (selectedPlaces.value as Iterable<SelectedPlace>).map { it.toDto() }
                val request = ReservationAvailabilitiesRequestDto(token, reservationId, places)
                if (viewModel.multiSelect) {
                    // label is set before the call starts so that a later resume takes the else
                    // branch below.
                    label = 1
                    outcome = suspend {
                        ApiClientFactory.create<InternationalCommerceService>(ApiClient.serviceFactory)
                            .getInternationalPlaceAvailabilities(request)
                    }.startCoroutineUninterceptedOrReturn(this)
                } else {
                    label = 2
                    outcome = suspend {
                        ApiClientFactory.create<CommerceService>(ApiClient.serviceFactory).getPlaceAvailabilities(request)
                    }.startCoroutineUninterceptedOrReturn(this)
                }
                // The suspension marker is handed up; the continuation (this) later re-enters
                // invokeSuspend with the call's result.
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                // A failed call throws here, inside the try, and ends as an ErrorResult.
                result.throwOnFailure()
                outcome = result.getOrThrow()
            }
            val availabilityResponse = outcome as ReservationAvailabilitiesResponseDto
            val backendError: BackendErrorDto? = availabilityResponse.modalNotification
            // The selection is emptied when the backend asks to adjust it; otherwise it is
            // recomputed from the response.
            val newSelection =
                if (backendError == null || backendError.action != BackendErrorDto.MobservAction.ADJUST_PLACE_SELECTION) {
                    GraphicalReservationViewModel.dispatchPayloadToEffect(viewModel, availabilityResponse)
                } else {
                    emptySet<SelectedPlace>()
                }
            // The backend hint is shown once through the view model's error channel.
            if (backendError != null) {
                // Emitted for every modal notification, whether or not it caused the selection to
                // be emptied.
                viewModel.errorSource.emit(
                    AppError(backendError.message ?: "").apply {
                        applyBackendError(backendError)
                        severity = AlertStyle.HINT
                    }
                )
            }
            selectedPlaces.value = newSelection
            // The state is read back rather than newSelection being used, so
            // viewModel.selectedPlaces matches whatever the state holds after the assignment.
            val currentSelection = selectedPlaces.value as Set<SelectedPlace>?
            viewModel.selectedPlaces = currentSelection
            // Deck of the current selection, else the first deck with an available place, else the first deck
            val bookableCoaches = availabilityResponse.coaches.filterIsInstance<CoachDto.BookableCoach>()
            // If no bookable coach exists or the first has no decks, first() throws
            // NoSuchElementException, which the catch turns into an ErrorResult.
            val deckLevel = currentSelection?.firstNotNullOfOrNull { it.deckLevel }
                ?: bookableCoaches.firstNotNullOfOrNull { coach ->
                    coach.decks.firstOrNull { deck -> deck.places.any { it.enabled && !it.selected } }?.deckLevel
                }
                ?: bookableCoaches.first().decks.first().deckLevel
            viewModel.deckLevelState.value = deckLevel
            // Reached only when every step above succeeds; otherwise the catch replaces the
            // loading state.
            coachesState.value = CachedOutcome(availabilityResponse)
        } catch (e: Exception) {
            coachesState.value = ErrorResult(ErrorMapper.fromThrowable(e))
        }
        return Unit
    }
}
