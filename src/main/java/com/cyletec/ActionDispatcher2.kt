/*
 * Turns each value the flow emits into status text on a map view model. For tag 12, the emitted
 * Location is measured against the view model's stored LatLng, and the formatted distance is
 * written to statusState. Both target and tag are fixed at construction and are cast again on each
 * emit.
 */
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
 * The target is held as Any and is only cast inside emit, so a wrong target type shows up as a
 * ClassCastException on the first value, not at construction.
 */
class ActionDispatcher2(
    @JvmField val target: Any,
    @JvmField val tag: Int
) : FlowCollector<Any?> {

    /**
     * Only tag 12 is built in the tree (MapLocationViewModel's location updates); the other tags
     * stand in ActionDispatcher2Library.
     */
    override suspend fun emit(value: Any?) {
        // Any other tag matches no branch, so its value is dropped without an error.
        when (tag) {
            12 -> {
                val location = value as Location
                val target = target as MapLocationViewModel
                val position: LatLng? = target.location
                // With no stored position the distance stays null; MapLibre's distanceTo gives a
                // Double in meters, which is narrowed to Float for the formatter.
                val distance = if (position != null) {
                    position.distanceTo(LatLng(location.latitude, location.longitude)).toFloat()
                } else {
                    null
                }
                // A null distance sets the status to null instead of formatting anything.
                target.statusState.value = if (distance != null) DistanceFormatter.format(distance) else null
            }
        }
    }
}
