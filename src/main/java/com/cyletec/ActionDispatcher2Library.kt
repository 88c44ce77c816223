package com.cyletec

import android.location.Location
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.dto.DepartureBoardDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.ParkingSectionDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessParkingFacilityDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessResponseDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessResponseWithoutParkingDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessStopDto
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.common.oevg.OevgPacketId
import ch.sbb.mobile.android.vnext.common.swisspass.SwissPassViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOfferViewModel
import java.time.Instant
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.maplibre.android.geometry.LatLng

/**
 * The tags of ActionDispatcher2 that nothing in the tree builds (all but 12), moved out of it as
 * they stand; this file stays out of the build.
 *
 * Which branch runs is chosen by tag, and target must be the type that branch casts to. Any other
 * type throws ClassCastException on the first emission.
 */
class ActionDispatcher2Library(
    @JvmField val target: Any,
    @JvmField val tag: Int
) : FlowCollector<Any?> {

    /**
     * Tags 4 and 13 share this method. Tag 4 loads departures, and every other tag takes the
     * quick-access path.
     */
    suspend fun loadByLocation(location: Location) {
        when (tag) {
            4 -> {
                val target = target as DeparturesViewModel
                val state = target.departuresState
                // Loading is published before the network call, so observers see it for the whole
                // request.
                state.value = (target.departures.value as DepartureTableState).toLoading()
                val board: DepartureBoardDto = ApiClient.api(ConnectionRepository.client)
                    .getDeparturesByLocation(location.latitude, location.longitude, null)
                val items = board.departures.map {
                    DepartureItem(it.id, it.transport, it.line, it.direction, it.platform, it.departure.toDisplay(null, null), it.delay, it.notices)
                }
                state.value = CachedOutcome(DepartureBoard(board.stationName, null, items))
            }
            else -> {
                val target = target as QuickAccessViewModel
                val response: QuickAccessResponseDto =
                    if (target.settings.preferences.getBoolean("ENABLE_PARK_AND_RAIL", false)) {
                        ApiClient.api(ConnectionRepository.client)
                            .quickAccessCloseBy(location.latitude, location.longitude)
                    } else {
                        val withoutParking: QuickAccessResponseWithoutParkingDto = ApiClient.api(ConnectionRepository.client)
                            .quickAccessCloseByWithoutParking(location.latitude, location.longitude)
                        QuickAccessResponseDto(withoutParking.stopSection, ParkingSectionDto(emptyList(), null))
                    }
                target.quickAccessState.value = CachedOutcome(response)
                // Keep the current selection if it is still present, otherwise fall back to the first entry
                target.selectedStop.update { current: QuickAccessStopDto? ->
                    val stops = response.stopSection.stops
                    stops.firstOrNull { it == current } ?: stops.firstOrNull()
                }
                // Parking facilities follow the same rule as stops. An empty list leaves the
                // selection null.
                target.selectedParkingFacility.update { current: QuickAccessParkingFacilityDto? ->
                    val facilities = response.parkingSection.facilities
                    facilities.firstOrNull { it == current } ?: facilities.firstOrNull()
                }
            }
        }
    }

    /**
     * Travelers are loaded on the IO dispatcher, and applyTravelers then runs back on the caller's
     * context. authState is not read.
     */
    suspend fun refreshTravelers(authState: AuthState) {
        val target = target as TicketOptionsViewModel
        val travelers: TicketOfferTravelers = withContext(Dispatchers.IO) {
            target.loadTravelers()
        }
        target.applyTravelers(travelers, null, null)
    }

    override suspend fun emit(value: Any?) {
        when (tag) {
            0 -> {
                val s = value as String?
                val target = target as Network
                // A null string is written as is. If no travelcard is held, the value is dropped.
                val travelcard: InternationalTravelcardModel? = target.swissPass.value
                travelcard?.identification = s
            }
            1 -> {
                val interaction = value as Interaction
                val target = target as SnapshotStateList<Interaction>
                // Each end event removes the start interaction it refers to, so the list holds
                // only interactions still in progress. Other interaction types are ignored.
                when (interaction) {
                    is HoverInteraction.Enter -> target.add(interaction)
                    is HoverInteraction.Exit -> target.remove(interaction.enter)
                    is FocusInteraction.Focus -> target.add(interaction)
                    is FocusInteraction.Unfocus -> target.remove(interaction.focus)
                    is PressInteraction.Press -> target.add(interaction)
                    is PressInteraction.Release -> target.remove(interaction.press)
                    is PressInteraction.Cancel -> target.remove(interaction.press)
                }
            }
            2 -> {
                val arrival = value as LocalDateTime
                val target = target as ConnectionDetailViewModel
                val departure = Instant.ofEpochSecond(DateTimeUtils.toEpochSecond2(arrival))
                // Cleared unless the last update is later than one minute before the emitted time.
                // For 12:00:00, an update at 11:58:30 clears it, and one at 11:59:30 keeps it.
                if (!target.lastUpdateTime.isAfter(departure.minusSeconds(60))) {
                    target.displayedLegIndex.value = null
                }
            }
            3 -> {
                val target = target as DepartureTableViewModel
                // A load already running is not restarted, so repeated emissions don't stack
                // loads. The emitted value is not read.
                if (target.tableStateFlow.value !is DepartureTableLoading) {
                    target.load(true)
                }
            }
            4 -> loadByLocation(value as Location)
            5 -> {
                val target = target as CheckInViewModel
                val enabled = target.checkInSettings.fetchEnabled()
                // The flag is fetched once, outside update, because update may rerun its lambda on
                // contention. States other than items or detail pass through unchanged.
                target.ticketStateFlow.update { current: CheckInState ->
                    when (current) {
                        is CheckInItems -> CheckInItems(current.items, enabled)
                        is CheckInDetail -> CheckInDetail(current.detail, enabled)
                        else -> current
                    }
                }
            }
            6 -> {
                val enabled = value as Boolean
                val target = target as ToggleState
                target.value = enabled
            }
            7 -> {
                val pair = value as Pair<*, *>
                val target = target as SelectionHandler
                target.select(pair.first, pair.second)
            }
            8 -> {
                val triple = value as Triple<*, *, *>
                val target = target as EventRecorder
                target.record(triple.first, triple.second, triple.third)
            }
            9 -> {
                val target = target as TicketOfferViewModel
                // Only true clears the flag. False leaves it as it was.
                if (value as Boolean) {
                    target.continueWithoutCouponFlag.value = false
                }
            }
            10 -> refreshTravelers(value as AuthState)
            11 -> {
                val traveler = value as TravelerModel
                // The filter drops null ids, so checkNotNull here cannot fail.
                val packetIds = traveler.swissPassTravelCards
                    .filter { it.isActive == true && it.oevgId != null }
                    .map { OevgPacketId(checkNotNull(it.oevgId), it.oevgVariant) }
                if (packetIds.isNotEmpty()) {
                    // Also request the variant-less packets, once per id
                    val allPacketIds = packetIds + packetIds.map { OevgPacketId(it.id, null) }.distinct()
                    val target = target as LatestTravelCardsMonitor
                    // Skipped entirely when no active card has an id.
                    withContext(Dispatchers.IO) {
                        target.updatePacketIds(allPacketIds)
                    }
                }
            }
            13 -> loadByLocation(value as Location)
            14 -> {
                val config = value as LoaderConfig
                val target = target as ContentLoader
                // The new config is stored before any reset or load. A pending reset runs at most
                // once, and always before loading.
                target.config = config
                if (target.isPending) {
                    target.isPending = false
                    target.reset()
                }
                target.load(config.source.id, LoadCategory.GENERAL)
            }
            15 -> {
                val target = target as BiometricViewModel
                target.customerData.value = value as CustomerData?
            }
            16 -> {
                val target = target as SwissPassViewModel
                target.refresh(true)
            }
            17 -> {
                val target = target as TicketsViewModel
                target.reload()
            }
            18 -> {
                val selection = value as PoiSelection?
                val target = target as Tracker
                val poi: MapPoi? = selection?.poi()
                // The previous job is cancelled first, so a slow result for an earlier POI cannot
                // overwrite the current one. A null selection just clears the details.
                target.poiJob?.cancel()
                if (poi == null) {
                    target.poiDetails.value = null
                } else {
                    target.poiJob = target.viewModelScope.launch(Dispatchers.IO) {
                        target.loadPoiDetails(poi)
                    }
                }
            }
            19 -> {
                val target = target as Session
                target.update()
            }
            else -> {
                // Any Number is accepted and converted to float.
                val alpha = (value as Number).toFloat()
                val target = target as AlphaController
                target.alpha.setTarget(alpha)
            }
        }
    }
}
