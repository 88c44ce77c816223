/*
 * Models the points of interest in timetable data as a closed family of variants that Moshi
 * decodes from JSON. Each variant overrides the four shared properties and passes them on to the
 * base constructor, then adds the fields of its own kind. The base annotation names the JSON
 * property "type", and each variant carries its own label.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.squareup.moshi.JsonClass
import com.cyletec.TypeLabel as JsonLabel
import com.cyletec.JsonPolymorphic
import com.cyletec.PropertyMarker

/**
 * Because the class is sealed, a when over its variants is exhaustive. The shared properties can
 * be read without checking which variant an object is.
 */
@JsonPolymorphic(propertyName = "type")
sealed class PoiDto(open val id: String, open val name: String, open val attributes: List<PoiAttributeDto>, open val providerLink: ProviderLinkDto? = null) {

    /**
     * Carries only the shared properties. A "Generic" label selects it.
     */
    @JsonClass(generateAdapter = true)
    @JsonLabel("Generic")
    data class Generic(
        override val id: String,
        override val name: String,
        override val attributes: List<PoiAttributeDto>,
        override val providerLink: ProviderLinkDto? = null
    ) : PoiDto(id, name, attributes, providerLink)

    /**
     * Opening hours default to null, so a payload without them still decodes.
     */
    @JsonClass(generateAdapter = true)
    @JsonLabel("BikeParking")
    data class BikeParking(
        override val id: String,
        override val name: String,
        override val attributes: List<PoiAttributeDto>,
        override val providerLink: ProviderLinkDto? = null,
        val openingHours: HoursDto? = null,
    ) : PoiDto(id, name, attributes, providerLink)

    /**
     * Unlike the car sharing variant, the availability list here has no default value.
     */
    @JsonClass(generateAdapter = true)
    @JsonLabel("BikeSharing")
    data class BikeSharing(
        override val id: String,
        override val name: String,
        override val attributes: List<PoiAttributeDto>,
        override val providerLink: ProviderLinkDto? = null,
        val categoryAvailabilities: List<CategoryAvailabilityDto>?
    ): PoiDto(id, name, attributes, providerLink)

    /**
     * All three extra fields default to null, so JSON that has only the shared properties still
     * yields this variant.
     */
    @JsonClass(generateAdapter = true)
    @JsonLabel("CarSharing")
    data class CarSharing(
        override val id: String,
        override val name: String,
        override val attributes: List<PoiAttributeDto>,
        override val providerLink: ProviderLinkDto? = null,
        val categoryAvailabilities: List<CarSharingCategoryAvailabilityDto>? = null,
        val providerActionLink: ProviderActionLinkDto? = null,
        val hintText: String? = null
    ) : PoiDto(id, name, attributes, providerLink)

    /**
     * The logo and picture are held as plain strings, and the opening hours as one HoursDto.
     */
    @JsonClass(generateAdapter = true)
    @JsonLabel("Insa")
    data class Insa(
        override val id: String,
        override val name: String,
        override val attributes: List<PoiAttributeDto>,
        override val providerLink: ProviderLinkDto? = null,
        val logo: String? = null,
        val picture: String? = null,
        val openingHours: HoursDto? = null
    ) : PoiDto(id, name, attributes, providerLink)

    /**
     * The occupancy, priceRates, openingHours and capacities lists are non-null and have no
     * default. With Moshi codegen, a payload that omits any of them fails to decode rather than
     * giving an empty list. Opening hours here are a list of HoursEntryDto, not one HoursDto as in
     * the other variants.
     */
    @JsonClass(generateAdapter = true)
    @JsonLabel("ParkRail")
    data class ParkRail(
        override val id: String,
        override val name: String,
        override val attributes: List<PoiAttributeDto>,
        override val providerLink: ProviderLinkDto? = null,
        @property:PropertyMarker
        val pricing: List<PricingModelDto>? = null,
        @property:PropertyMarker
        val providerActionLink: ProviderActionLinkDto? = null,
        val parkingFacilityId: String?,
        val parkingType: ParkingType?,
        val area: String?,
        val statusMessage: StatusMessageDto?,
        val occupancy: List<ParkingOccupancyDto>,
        val reservation: ParkRailReservationDto?,
        val priceRates: List<ParkRailPriceRateDto>,
        val priceRatesHint: String?,
        val openingHours: List<HoursEntryDto>,
        val capacities: List<CapacitiesDto>,
        val information: String?
    ):PoiDto(id, name, attributes, providerLink)

    /**
     * Its hours are stored as operationHours, so code that reads openingHours from the other
     * variants does not see them.
     */
    @JsonClass(generateAdapter = true)
    @JsonLabel("OnDemand")
    data class OnDemand(
        override val id: String,
        override val name: String,
        override val attributes: List<PoiAttributeDto>,
        override val providerLink: ProviderLinkDto? = null,
        val operationHours: HoursDto? = null,
    ) : PoiDto(id, name, attributes, providerLink)

    /**
     * Holds the same fields as Generic, so only the "Osm" label tells the two apart.
     */
    @JsonClass(generateAdapter = true)
    @JsonLabel("Osm")
    data class Osm(
        override val id: String,
        override val name: String,
        override val attributes: List<PoiAttributeDto>,
        override val providerLink: ProviderLinkDto? = null,
    ) : PoiDto(id, name, attributes, providerLink)
}
