package com.cyletec


import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.MyJourneysService
import ch.sbb.mobile.android.vnext.common.dto.TimetableChangeInfoboxDto
import ch.sbb.mobile.android.vnext.provider.TouchTimetableProvider
import java.time.LocalDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

// Suspend block that runs one of several coroutine tasks on [owner]; [kind] selects the task.
class CoroutineDispatchLambda(
    val owner: Any,
    val kind: Int,
) : suspend (Any?) -> Any? {
    constructor(owner: Any, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(owner, kind)

    override suspend fun invoke(input: Any?): Any? {
        // Each branch casts owner to a fixed type, so a kind paired with the wrong owner throws
        // ClassCastException. Only kinds 0, 5, 7, 10 and 12 are built in the tree; the others stand
        // in CoroutineDispatchLambdaLibrary.
        return when (kind) {
            0 -> {
                val it = owner as SecurityViewModel
                // Each renewed customer data of the pass store becomes the cached security value.
                @Suppress("UNCHECKED_CAST")
                val cache = it.securityCache as PostableLiveData<Any?>
                (it.passStore.flow as kotlinx.coroutines.flow.Flow<Any?>).collect { value -> cache.value = value }
                Unit
            }

            5 -> {
                val it = owner as TimetableChangeViewModel
                // Loading is published first; any failure, including a missing id, ends as
                // ErrorResult rather than leaving the loader in loading.
                it.infoboxState.value = DepartureTableLoading.INSTANCE
                try {
                    val registrationId = it.registration.getRegistrationId()
                        ?: throw DataNotFoundException("registrationId not found")
                    val travelerId = requireNotNull(it.route.id)
                    // The app's client sets up the shared service factory.
                    ApiClient.getInstance(it.getApplication())
                    val info: TimetableChangeInfoboxDto = ApiClientFactory.create<MyJourneysService>(ApiClient.serviceFactory)
                        .getMyJourneysInfoboxDetail(registrationId, travelerId)
                    it.infoboxState.value = CachedOutcome(info.periods)
                } catch (e: Exception) {
                    it.infoboxState.value = ErrorResult(ErrorFactory.fromThrowable(e), false, null, 4)
                }
                Unit
            }

            7 -> {
                val it = owner as TimetableViewModel
                // Each selected POI starts the load of its details; loadSelectedPoi cancels the
                // previous load first.
                (it.selectedPoiState as kotlinx.coroutines.flow.Flow<Any?>).collect { _ -> it.loadSelectedPoi() }
            }

            10 -> {
                val it = owner as TravelerDatabase
                // Returns the first logged-in traveler; with none, DataNotFoundException escapes
                // to the caller.
                val travelers = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    TravelerDatabase.queryTravelers(it, "t.logged_in = ?", arrayOf("1"), cont)
                } as List<*>
                if (travelers.isEmpty()) {
                    throw DataNotFoundException()
                }
                travelers.first()
            }

            12 -> {
                // The ticket header's "Mit SwissPass-Login anmelden" (TabActionHandler kind 2): the
                // SwissPass login, as the quick-access header's login button starts it; a failed or
                // cancelled login leaves the list as it is, a login reloads it with the account's
                // travel cards (the login synced them into its traveller).
                val it = owner as ValidTicketListFragment
                runCatching { SwissPassManager.getInstance(it.requireContext().applicationContext).login() }
                    .onSuccess { _ -> if (it.isAdded) it.ticketViewModel.reload(true) }
                Unit
            }

            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
