package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.ticketing.CoachPlaceDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.DeckImagesDto

/**
 * What the graphical reservation draws for one coach: its number, the images of the shown deck,
 * that deck's level (only when the coach has more than one deck) and the deck's places in order.
 */
data class CoachLayoutInfo(
    val coachNumber: String,
    val decksImages: DeckImagesDto,
    val deckDtoLevel: LocationType2?,
    val places: List<CoachPlaceDto>,
)
