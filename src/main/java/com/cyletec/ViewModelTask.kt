package com.cyletec

import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.MyJourneysService
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDirection
import ch.sbb.mobile.android.vnext.common.dto.commuting.StopDto
import java.time.DayOfWeek
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Written from its caller (CommutingRouteViewModel.launchInitialLoad launches kind 11 on its
 * scope): the restrict list's load, the planned trips of the route's window in the screen's
 * direction (MyJourneysService.getMyJourneysPlannedTrips under the device's push registration),
 * each a row that shows whether the user blocked it; the view model's state is the rows, or the
 * error of the load.
 */
class ViewModelTask(private val target: Any, private val kind: Int) : suspend (CoroutineScope) -> Unit {

    /** The form the Java launch sites use; their continuation is always null and is not kept. */
    constructor(target: Any, completion: Continuation<*>?, kind: Int) : this(target, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            11 -> loadPlannedTrips(target as CommutingRouteViewModel)
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }

    private suspend fun loadPlannedTrips(viewModel: CommutingRouteViewModel) {
        val route = viewModel.route
        val backwards = viewModel.direction == CommutingRouteDirection.BACKWARDS
        // The window being edited comes from the screen's times; the other one as the route has it.
        val start = viewModel.startTimeState.value as String
        val end = viewModel.endTimeState.value as String
        val outwards = if (backwards) route.outwards.earliest to route.outwards.latest else start to end
        val back = if (backwards) start to end else (route.backwards?.earliest ?: "") to (route.backwards?.latest ?: "")
        @Suppress("UNCHECKED_CAST")
        (viewModel.stateFlow as MutableStateFlow<Any?>).value = try {
            val registrationId = viewModel.commuteSettings.getRegistrationId() ?: throw IllegalStateException("no registration id")
            fun name(stop: StopDto?) = stop?.name ?: ""
            fun id(stop: StopDto?) = stop?.id ?: ""
            fun type(stop: StopDto?) = stop?.type?.toShortString() ?: ""
            val trips = ApiClientFactory.create<MyJourneysService>(ApiClient.serviceFactory).getMyJourneysPlannedTrips(
                registrationId, requireNotNull(route.id),
                name(route.from), id(route.from), type(route.from), name(route.to), id(route.to), type(route.to),
                name(route.via0), id(route.via0), type(route.via0), name(route.via1), id(route.via1), type(route.via1),
                name(route.via2), id(route.via2), type(route.via2),
                outwards.first, outwards.second, back.first, back.second, backwards, ArrayList<DayOfWeek>(route.daysOfWeek),
            ).trips
            CachedOutcome(trips.mapIndexed { index, trip -> RestrictableConnectionItem(trip, viewModel.blockedTrips.any { it == trip.hash }, index.toLong()) })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(ErrorFactory.fromThrowable(e), false, null, 4)
        }
    }
}
