/*
 * Models a train coach as either a bookable coach with decks and places or a non-bookable coach,
 * and lets callers ask either kind for a deck, layout information and service attributes through
 * the same abstract methods. Deck lookups take a level but may fall back to the first deck, and
 * layout information is built from whichever deck the lookup returns.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.ticketing.DeckDto.BookableDeckDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.DeckDto.NonBookableDeckDto
import com.cyletec.CoachLayoutInfo
import ch.sbb.mobile.android.vnext.common.dto.ticketing.DeckDto as Deck
import com.cyletec.LocationType2 as DeckLevel
import com.squareup.moshi.JsonClass
import com.cyletec.JsonPolymorphic
import com.cyletec.TypeLabel

@JsonPolymorphic(propertyName = "type")
sealed class CoachDto(
    open val roundedEnds: RoundedEnds,
    open val coachNumber: String?,
    open val trainFormationAccessibilityText: String,
    open val trainFormationType: TrainFormationType,
) {
    /**
     * Bookable coaches pick from the given list the entries matching their own types; non-bookable
     * coaches always return an empty list.
     */
    abstract fun getServiceAttributes(from: List<ServiceAttributeDto>): List<ServiceAttributeDto>

    /**
     * Provides a deck of a coach
     */
    abstract fun getDeck(deckLevel: DeckLevel): Deck?

    /**
     * Provides coach's layout information
     */
    abstract fun getCoachLayoutInfo(deckLevel: DeckLevel): CoachLayoutInfo?

    /**
     * Bookable coach, which can come with multiple decks and their places.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("BOOKABLE")
    data class BookableCoach(
        override val coachNumber: String,
        override val roundedEnds: RoundedEnds,
        override val trainFormationAccessibilityText: String,
        override val trainFormationType: TrainFormationType,
        val decks: List<BookableDeckDto>,
        val trainFormationServiceAttributes: List<ServiceAttributeType>,
    ) : CoachDto(roundedEnds, coachNumber, trainFormationAccessibilityText, trainFormationType) {
        // Returns a level only when the coach has more than one deck, so with one deck the result
        // is null even if the place is on it; otherwise it is the level of the first deck holding
        // a place with the same placeId, or null when none does.
        fun findDistinctDeckLevel(place: CoachPlaceDto): DeckLevel? {
            return decks
                .takeIf { it.size > 1 }
                ?.firstOrNull { deck ->
                    deck.places.any { it.placeId == place.placeId }
                }
                ?.deckLevel
        }

        override fun getDeck(deckLevel: DeckLevel): BookableDeckDto? {
            // Falls back to the first deck when no deck has the requested level, so a one-deck
            // coach answers any level; only an empty decks list gives null.
            return decks.firstOrNull { it.deckLevel == deckLevel } ?: decks.firstOrNull()
        }

        override fun getCoachLayoutInfo(deckLevel: DeckLevel): CoachLayoutInfo? =
            getDeck(deckLevel)?.let {
                CoachLayoutInfo(
                    coachNumber = coachNumber,
                    decksImages = it.deckImages,
                    deckDtoLevel = deckLevel.takeIf { decks.size > 1 },
                    places = it.sortedPlaces,
                )
            }

        override fun getServiceAttributes(from: List<ServiceAttributeDto>): List<ServiceAttributeDto> {
            // Keeps the order of trainFormationServiceAttributes, takes the first match when
            // several entries share a type, and drops types absent from the given list.
            return trainFormationServiceAttributes.mapNotNull { type -> from.firstOrNull { it.type == type } }
        }
    }

    /**
     * Non-bookable coach: only the images of its first deck are used for the layout
     * and it provides no service attributes.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("NON_BOOKABLE")
    data class NonBookableCoach(
        override val coachNumber: String?,
        override val roundedEnds: RoundedEnds,
        override val trainFormationAccessibilityText: String,
        override val trainFormationType: TrainFormationType,
        val decks: List<NonBookableDeckDto>,
    ) : CoachDto(roundedEnds, coachNumber, trainFormationAccessibilityText, trainFormationType) {
        override fun getDeck(deckLevel: DeckLevel): NonBookableDeckDto? {
            return decks.firstOrNull()
        }

        override fun getCoachLayoutInfo(deckLevel: DeckLevel): CoachLayoutInfo? {
            // A missing coach number becomes an empty string; no deck, or a first deck without
            // images, gives null instead of layout info.
            return decks.firstOrNull()?.deckImages?.let {
                CoachLayoutInfo(
                    coachNumber = coachNumber ?: "",
                    decksImages = it,
                    deckDtoLevel = null,
                    places = emptyList(),
                )
            }
        }

        override fun getServiceAttributes(from: List<ServiceAttributeDto>) = emptyList<ServiceAttributeDto>()
    }
}
