package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.LocationType2
import com.squareup.moshi.JsonClass

/**
 * Bookable decks require images and places, while non-bookable decks carry no places and may lack
 * images.
 */
sealed class DeckDto {

    @JsonClass(generateAdapter = true)
    data class BookableDeckDto(
        val deckLevel: LocationType2,
        val deckImages: DeckImagesDto,
        val places: List<CoachPlaceDto>
    ) : DeckDto() {
        /**
         * Sorted by place number (numeric order first, then the number's text), once at
         * construction. As a body property it is left out of equals, copy and the JSON adapter.
         */
        val sortedPlaces: List<CoachPlaceDto> = places
                .sortedWith(compareBy<CoachPlaceDto>({ it.placeNumber.toIntOrNull() }, { it.placeNumber }))
    }

    @JsonClass(generateAdapter = true)
    data class NonBookableDeckDto(
        val deckLevel: LocationType2,
        val deckImages: DeckImagesDto?
    ) : DeckDto()

}
