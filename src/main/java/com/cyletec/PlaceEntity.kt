package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibPlaces

/**
 * One row of the Places table as PlaceUtils.readPlace reads it (id, title, normalized title,
 * address, short type name, coordinates, external id, icon); TicketConfigRepository.loadPlace turns
 * it back into a Place.
 */
data class PlaceEntity(
    val id: String,
    val name: String?,
    val normalizedTitle: String?,
    val address: String?,
    val type: String?,
    val latitude: Double,
    val longitude: Double,
    val externalId: String?,
    val icon: IconLibPlaces?,
)
