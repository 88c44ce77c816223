package com.cyletec

import android.location.Location
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.CommerceService
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessParkingFacilityDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessResponseDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessStopDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/**
 * Written from its callers (QuickAccessViewModel.combinedState, the rows MultiTypeAdapter kind 14
 * binds): the quick access list from the close-by response, the chosen stop, the chosen parking
 * facility and the day passes. The rows are the top anchor; then, while the close-by response has
 * no data yet, the close-by loading row, on an error the close-by error row (VXA-7009, no location,
 * asks for the permission), else the stops and the park and rail sections (a chosen stop or facility,
 * else the first of the response; a reload keeps the old response and marks the sections loading);
 * then the day passes under their title.
 */
class QuickAccessCombiner(private val viewModel: QuickAccessViewModel) :
    suspend (Any?, Any?, Any?, Any?) -> List<PublicTransportItem> {

    /** The form the view model builds it in; the continuation slot is always null. */
    constructor(viewModel: QuickAccessViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(response: Any?, stop: Any?, facility: Any?, dayPasses: Any?): List<PublicTransportItem> {
        val rows = ArrayList<PublicTransportItem>()
        rows.add(TopAnchorStrategy.INSTANCE)
        val closeBy = response as DepartureTableState
        val data = closeBy.dataOrNull() as QuickAccessResponseDto?
        when {
            data != null -> {
                val isLoading = closeBy is SilentLoading
                rows.add(
                    PublicTransportStationsCloseByItem(
                        data, isLoading, stop as QuickAccessStopDto? ?: data.stops.items.firstOrNull()
                    )
                )
                rows.add(
                    ParkingCloseByItem(
                        data, isLoading, facility as QuickAccessParkingFacilityDto? ?: data.parkings.items.firstOrNull()
                    )
                )
            }
            closeBy is ErrorResult -> rows.add(CloseByErrorItem(closeBy.exception))
            else -> rows.add(CloseByLoadingItem)
        }
        rows.add(QuickAccessTitleItem(viewModel.quickAccessRepository.resources.getString(R.string.shop_day_passes_title)))
        rows.add(DayPassesItem(dayPasses as DepartureTableState))
        return rows
    }
}

/** The close-by row while the first response is loading (its layout is the loading indicator). */
object CloseByLoadingItem : PublicTransportItem {
    override fun getType(): QuickAccessItemType = QuickAccessItemType.CLOSE_BY_LOADING
}

/**
 * The close-by load the quick access view model starts (loadQuickAccess): the current position
 * (the high-accuracy location, as the departure board finds its stops) and the commerce backend's
 * quick access answer for it, published in parkingState (loading, the response, or the error).
 */
class QuickAccessCloseByLoad(private val viewModel: QuickAccessViewModel) : suspend (CoroutineScope) -> Unit {

    /** The form the view model launches it in; the continuation slot is always null. */
    constructor(viewModel: QuickAccessViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val state = viewModel.parkingState as MutableStateFlow<DepartureTableState>
        state.value = state.value.toLoading()
        state.value = try {
            val location = viewModel.locationProvider.fetchLocation(LocationPriority.HIGH, 50_000L) as Location
            CachedOutcome(
                ApiClientFactory.create<CommerceService>(ApiClient.serviceFactory)
                    .quickAccessCloseBy(location.latitude, location.longitude)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(ErrorFactory.fromThrowable(e))
        }
    }
}
