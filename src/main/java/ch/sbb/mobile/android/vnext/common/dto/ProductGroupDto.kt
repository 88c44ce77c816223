/*
 * Holds one group of product options as parsed from JSON and builds a ProductGroupSummary from it.
 * Most per-option queries go through findOffer, which yields null for -1 or an index past the end,
 * so price, promotion, main line and trimmed warning all fall back to zero or null together.
 * toSummary pairs the selected option's first offer and its fellow-passenger offers with
 * travelers. It also finds the first offer for each city-area flag combination and adds group-wide
 * values such as the lowest price over every offer.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.uicomponents.model.TravelMode
import com.squareup.moshi.JsonClass
import comparison.BigDecimalComparator
import java.math.BigDecimal
import pricing.PriceDefaults
import productgroup.OfferReference
import productgroup.ProductGroupSummary
import com.cyletec.TravelerSelection

/**
 * JSON DTO for a group of product options.
 */
@JsonClass(generateAdapter = true)
data class ProductGroupDto(
    val groupId: String,
    val title: String,
    val description: String?,
    val notification: String?,
    val productOptions: List<ProductOptionDto> = emptyList(),
    val fareNetwork: FareNetworkDto?,
    val fareNetworkZonesRelevant: Boolean = false
) {
    // Reference to the first offer, across all product options, whose
    // leading/tailing city area flags match the given ones.
    private fun firstOfferReference(leading: Boolean, tailing: Boolean): OfferReference? =
        productOptions
            .mapIndexedNotNull { index, option ->
                option.offers
                    .firstOrNull { offer ->
                        (if (leading) offer.isLeadingCityArea else !offer.isLeadingCityArea) &&
                            (if (tailing) offer.isTailingCityArea else !offer.isTailingCityArea)
                    }?.let { OfferReference(index, it.mainLine, it.trip?.subType, it.trip?.connectionSubType) }
            }.firstOrNull()

    // Matches this offer to a traveler in the list and removes that traveler from it.
    // A matched traveler without a traveler model yields no selection.
    private fun ProductOfferDto.toOfferModel(
        markedForSelection: Boolean,
        toCheckTravelers: MutableList<TravelerDto>
    ): TravelerSelection? {
        // The first traveler this offer matches is used; with no match, the offer goes through the
        // two-argument toOfferModel with a null traveler and the list is left as is.
        val travelerDto = toCheckTravelers.find { matchesTraveler(it) }
            ?: return toOfferModel(markedForSelection, null)
        val traveler = travelerDto.toTravelerModel() ?: return null
        // The traveler is removed only after a model was built, so one whose model is null stays
        // in the list for the leftover pass below.
        toCheckTravelers.remove(travelerDto)
        return toOfferModel(markedForSelection, traveler)
    }

    private fun buildTravelerSelections(
        selectedOptionIndex: Int,
        travelerSource: List<TravelerDto>
    ): List<TravelerSelection> {
        // An invalid index yields an empty list, so in that case travelers without an offer are
        // not listed either.
        if (selectedOptionIndex == -1 || selectedOptionIndex >= productOptions.size) return emptyList()
        // Work off a mutable copy: matching a traveler consumes that entry so it
        // can't be matched again further down the chain.
        val toCheckTravelers = travelerSource.toMutableList()

        // Only the first offer of the selected option is paired, followed by its fellow-passenger
        // offers in order; an option with no offers pairs nothing.
        val bestOffer = productOptions[selectedOptionIndex]
            .offers
            .firstOrNull()
        return buildList {
            bestOffer?.let { offer ->
                (listOf(offer) + offer.fellowPassengerOffers).forEach { offerDtoItem ->
                    val isMarkedForSelection = offerDtoItem.effectivePrice != PriceDefaults.zero()
                    // An offer is marked for selection when its effective price is not equal to
                    // PriceDefaults.zero(); offers that yield no selection are dropped.
                    offerDtoItem.toOfferModel(isMarkedForSelection, toCheckTravelers)
                        .also {
                            if (it != null) add(it)
                        }
                }
            }

            // Travelers left without a matching offer are listed on their own.
            toCheckTravelers.forEach { travelerDto ->
                val traveler = travelerDto.toTravelerModel()
                if (traveler != null) {
                    // Leftover travelers carry no offer and both flags false.
                    add(TravelerSelection(null, false, traveler, false))
                }
            }
        }
    }

    /**
     * Returns a copy in which each option keeps only offers for the given travel mode and options
     * left empty are removed, so option indices can shift compared with the unfiltered group.
     */
    fun withTravelMode(cacheTravelMode: TravelMode): ProductGroupDto = copy(
        productOptions = productOptions.map { it.filterByTravelMode(cacheTravelMode) }
            .filter { it.offers.isNotEmpty() }
    )

    /**
     * Lowest calculateTotalPrice over every offer of every option, ordered by
     * BigDecimalComparator; with no offers at all, PriceDefaults.zero().
     */
    fun getMinPrice(): BigDecimal = productOptions
        .flatMap { it.offers }
        .minOfWithOrNull(BigDecimalComparator()) { it.calculateTotalPrice() }
        ?: PriceDefaults.zero()

    /**
     * Counts only options that have offers, so two options with one of them empty give false.
     */
    fun hasMultipleOptions() = productOptions.count { it.offers.isNotEmpty() } > 1

    /**
     * With offerId, the first offer in the option with that id, else null; without it, the
     * option's first offer. E.g. findOffer(0) on an option with offers A, B gives A.
     */
    fun findOffer(
        optionIndex: Int,
        offerId: String? = null
    ) = if (optionIndex == -1 || optionIndex >= productOptions.size) {
        null
    } else if (offerId != null) {
        productOptions[optionIndex].offers.firstOrNull { it.offerId == offerId }
    } else {
        productOptions[optionIndex].offers.firstOrNull()
    }

    fun hasFlaggedOffer() = productOptions.any { option ->
        option.offers.any { offer ->
            offer.isLeadingCityArea || offer.isTailingCityArea
        }
    }

    /**
     * selectedOptionIndex drives price, promotion, main line, warning and traveler pairing, while
     * startingPrice, areaInformationAvailable and hasMultipleOptions look at all options.
     */
    fun toSummary(
        selected: Boolean,
        selectedOptionIndex: Int,
        mainTravelerHasFareNetworks: Boolean,
        toCheckTravelers: List<TravelerDto>,
        isAnonymousOffer: Boolean
    ): ProductGroupSummary {
        val offerModels = buildTravelerSelections(selectedOptionIndex, toCheckTravelers)
        val offerInGroup = findOffer(selectedOptionIndex)

        // The three city-area references cover the flag pairs (true, true), (true, false) and
        // (false, true); refinementRecommended is true once any traveler selection asks for it.
        return ProductGroupSummary(
            groupId = groupId,
            isSelected = selected,
            selectedOptionIndex = selectedOptionIndex,
            productTitle = title,
            description = description,
            warning = notification,
            leadingCity = firstOfferReference(leading = true, tailing = true),
            leadingCityZoneLeading = firstOfferReference(leading = true, tailing = false),
            leadingCityZoneTailing = firstOfferReference(leading = false, tailing = true),
            startingPrice = getMinPrice(),
            price = getPrice(selectedOptionIndex),
            promotionValue = getPromotionValue(selectedOptionIndex),
            areaInformationAvailable = hasFlaggedOffer(),
            hasMultipleOptions = hasMultipleOptions(),
            zonesRelevant = fareNetworkZonesRelevant,
            hasFareNetworks = mainTravelerHasFareNetworks,
            mainLine = offerInGroup?.mainLine,
            trimmedInfo = getTrimmedInfo(selectedOptionIndex),
            travelerOffers = offerModels,
            isPreviewOffer = isAnonymousOffer,
            refinementRecommended = offerModels.any { it.refinementRecommended }
        )
    }

    /**
     * Null when the option has no offer or its first offer has no promotion.
     */
    fun getPromotionValue(optionIndex: Int) =
        findOffer(optionIndex)?.promotion?.discount

    /**
     * Falls back to PriceDefaults.zero() when findOffer gives null.
     */
    fun getPrice(optionIndex: Int) = findOffer(optionIndex)
        ?.calculateTotalPrice()
        ?: PriceDefaults.zero()

    /**
     * Null when there is no offer or no warning.
     */
    private fun getTrimmedInfo(optionIndex: Int) = findOffer(optionIndex)
        ?.warning
        ?.trim()
}
