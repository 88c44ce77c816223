/*
 * Converts JSON objects to PoiDto.ParkRail and back with Moshi, using a delegate adapter per
 * property type, each taken from the Moshi instance at construction. fromJson walks the object
 * once, matching keys to fieldNames by index and storing values in locals. It collects problems in
 * an error set rather than stopping at the first one. After the object closes, it checks the seven
 * required fields and then either builds the value or throws one JsonDataException listing every
 * problem. toJson hands the seventeen properties to their delegates in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PoiDto_ParkRailJsonAdapter(moshi: Moshi) : JsonAdapter<PoiDto.ParkRail>() {
    /**
     * The index order here is the contract with the when branches in fromJson: selectName returns
     * the position of the matched name, so inserting or reordering a name means renumbering every
     * branch after it.
     */
    private val fieldNames: JsonReader.Options = JsonReader.Options.of("id", "name", "attributes", "providerLink", "pricing", "providerActionLink", "parkingFacilityId", "parkingType", "area", "statusMessage", "occupancy", "reservation", "priceRates", "priceRatesHint", "openingHours", "capacities", "information")

    /**
     * Used for both id and name, which are required strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Lists are requested through a parameterized List type so that Moshi supplies an adapter that
     * knows the element class.
     */
    private val attributesAdapter: JsonAdapter<List<PoiAttributeDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, PoiAttributeDto::class.java), emptySet(), "attributes")

    private val providerLinkAdapter: JsonAdapter<ProviderLinkDto> = moshi.adapter(ProviderLinkDto::class.java, emptySet(), "providerLink")

    private val pricingAdapter: JsonAdapter<List<PricingModelDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, PricingModelDto::class.java), emptySet(), "pricing")

    private val providerActionLinkAdapter: JsonAdapter<ProviderActionLinkDto> = moshi.adapter(ProviderActionLinkDto::class.java, emptySet(), "providerActionLink")

    /**
     * Shared by parkingFacilityId, area, priceRatesHint and information, which are optional
     * strings that accept JSON null without an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "parkingFacilityId")

    private val parkingTypeAdapter: JsonAdapter<ParkingType> = moshi.adapter(ParkingType::class.java, emptySet(), "parkingType")

    private val statusMessageAdapter: JsonAdapter<StatusMessageDto> = moshi.adapter(StatusMessageDto::class.java, emptySet(), "statusMessage")

    private val occupancyAdapter: JsonAdapter<List<ParkingOccupancyDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, ParkingOccupancyDto::class.java), emptySet(), "occupancy")

    private val reservationAdapter: JsonAdapter<ParkRailReservationDto> =
        moshi.adapter(ParkRailReservationDto::class.java, emptySet(), "reservation")

    private val priceRatesAdapter: JsonAdapter<List<ParkRailPriceRateDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, ParkRailPriceRateDto::class.java), emptySet(), "priceRates")

    private val openingHoursAdapter: JsonAdapter<List<HoursEntryDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, HoursEntryDto::class.java), emptySet(), "openingHours")

    private val capacitiesAdapter: JsonAdapter<List<CapacitiesDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, CapacitiesDto::class.java), emptySet(), "capacities")

    /**
     * Expects the reader to be positioned at an object start. An absent optional key leaves its
     * local null. A key repeated in the input overwrites the earlier value, and its null flag
     * reflects only the last occurrence.
     */
    override fun fromJson(reader: JsonReader): PoiDto.ParkRail? {
        reader.beginObject()
        // Collects the error messages returned by JsonErrors so that one parse can report several
        // missing or null fields together.
        var errors: Set<String?> = emptySet()
        // Starts with all bits set. Bits 3, 4 and 5 are cleared when providerLink, pricing and
        // providerActionLink are seen, so the final value records which of those keys appeared.
        var mask = -1
        var id: String? = null
        // Each isSet...ToNull flag marks a required key that was present but null. The
        // missing-property check after the loop skips a field already reported as an unexpected
        // null, so each field yields one message.
        var isSetIdToNull = false
        var name: String? = null
        var isSetNameToNull = false
        var attributes: List<PoiAttributeDto>? = null
        var isSetAttributesToNull = false
        var providerLink: ProviderLinkDto? = null
        var pricing: List<PricingModelDto>? = null
        var providerActionLink: ProviderActionLinkDto? = null
        var parkingFacilityId: String? = null
        var parkingType: ParkingType? = null
        var area: String? = null
        var statusMessage: StatusMessageDto? = null
        var occupancy: List<ParkingOccupancyDto>? = null
        var isSetOccupancyToNull = false
        var reservation: ParkRailReservationDto? = null
        var priceRates: List<ParkRailPriceRateDto>? = null
        var isSetPriceRatesToNull = false
        var priceRatesHint: String? = null
        var openingHours: List<HoursEntryDto>? = null
        var isSetOpeningHoursToNull = false
        var capacities: List<CapacitiesDto>? = null
        var isSetCapacitiesToNull = false
        var information: String? = null
        // Consumes key/value pairs until the object ends; each branch must read exactly one value
        // so that the reader stays aligned on the next name.
        while (reader.hasNext()) {
            when (reader.selectName(fieldNames)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name is skipped first
                    // and then its value, whatever its type, is discarded.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader)
                    // A JSON null on a required field is recorded but reading continues, so later
                    // errors in the same object are also reported.
                    isSetIdToNull = id == null
                    if (isSetIdToNull) errors =
                        JsonErrors.unexpectedNull("id", "id", reader, errors)
                }

                1 -> {
                    name = idAdapter.fromJson(reader)
                    isSetNameToNull = name == null
                    if (isSetNameToNull) errors =
                        JsonErrors.unexpectedNull("name", "name", reader, errors)
                }

                2 -> {
                    attributes = attributesAdapter.fromJson(reader)
                    isSetAttributesToNull = attributes == null
                    if (isSetAttributesToNull) errors =
                        JsonErrors.unexpectedNull("attributes", "attributes", reader, errors)
                }

                3 -> {
                    providerLink = providerLinkAdapter.fromJson(reader)
                    // 8 is bit 3. Clearing it marks providerLink as seen even when its value is
                    // null, matching the shifted bits used for the next two keys.
                    mask = mask and 8.inv()
                }

                4 -> {
                    pricing = pricingAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }

                5 -> {
                    providerActionLink = providerActionLinkAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }

                // Keys 6 through 9, 11, 13 and 16 are optional: a null value is stored as is, and
                // no flag or mask bit is touched.
                6 -> parkingFacilityId = stringAdapter.fromJson(reader)
                7 -> parkingType = parkingTypeAdapter.fromJson(reader)
                8 -> area = stringAdapter.fromJson(reader)
                9 -> statusMessage = statusMessageAdapter.fromJson(reader)
                10 -> {
                    occupancy = occupancyAdapter.fromJson(reader)
                    isSetOccupancyToNull = occupancy == null
                    if (isSetOccupancyToNull) errors =
                        JsonErrors.unexpectedNull("occupancy", "occupancy", reader, errors)
                }

                11 -> reservation = reservationAdapter.fromJson(reader)
                12 -> {
                    priceRates = priceRatesAdapter.fromJson(reader)
                    isSetPriceRatesToNull = priceRates == null
                    if (isSetPriceRatesToNull) errors =
                        JsonErrors.unexpectedNull("priceRates", "priceRates", reader, errors)
                }

                13 -> priceRatesHint = stringAdapter.fromJson(reader)
                14 -> {
                    openingHours = openingHoursAdapter.fromJson(reader)
                    isSetOpeningHoursToNull = openingHours == null
                    if (isSetOpeningHoursToNull) errors = JsonErrors.unexpectedNull(
                        "openingHours",
                        "openingHours",
                        reader,
                        errors
                    )
                }

                15 -> {
                    capacities = capacitiesAdapter.fromJson(reader)
                    isSetCapacitiesToNull = capacities == null
                    if (isSetCapacitiesToNull) errors =
                        JsonErrors.unexpectedNull("capacities", "capacities", reader, errors)
                }

                16 -> information = stringAdapter.fromJson(reader)
                else -> {}
            }
        }

        reader.endObject()
        // Runs after endObject: a required local that is still null and not flagged was never in
        // the input, so it is reported as a missing property.
        if (!isSetIdToNull && id == null) {
            errors = JsonErrors.missingProperty("id", "id", reader, errors)
        }
        if (!isSetNameToNull && name == null) {
            errors = JsonErrors.missingProperty("name", "name", reader, errors)
        }
        if (!isSetAttributesToNull && attributes == null) {
            errors = JsonErrors.missingProperty("attributes", "attributes", reader, errors)
        }
        if (!isSetOccupancyToNull && occupancy == null) {
            errors = JsonErrors.missingProperty("occupancy", "occupancy", reader, errors)
        }
        if (!isSetPriceRatesToNull && priceRates == null) {
            errors = JsonErrors.missingProperty("priceRates", "priceRates", reader, errors)
        }
        if (!isSetOpeningHoursToNull && openingHours == null) {
            errors = JsonErrors.missingProperty("openingHours", "openingHours", reader, errors)
        }
        if (!isSetCapacitiesToNull && capacities == null) {
            errors = JsonErrors.missingProperty("capacities", "capacities", reader, errors)
        }
        // Any recorded error blocks construction. Tracing the mask: -1 with 8, 16 and 32 cleared
        // is -57. If only providerLink and pricing arrived, it is -25 and the second branch runs;
        // both branches pass the parsed locals unchanged.
        if (errors.isEmpty()) {
            // -57: providerLink, pricing and providerActionLink were all present
            return if (mask == -57) {
                PoiDto.ParkRail(
                    id!!,
                    name!!,
                    attributes!!,
                    providerLink,
                    pricing,
                    providerActionLink,
                    parkingFacilityId,
                    parkingType,
                    area,
                    statusMessage,
                    occupancy!!,
                    reservation,
                    priceRates!!,
                    priceRatesHint,
                    openingHours!!,
                    capacities!!,
                    information
                )
            } else {
                // Missing optional fields fall back to the constructor defaults
                PoiDto.ParkRail(
                    id!!,
                    name!!,
                    attributes!!,
                    providerLink,
                    pricing,
                    providerActionLink,
                    parkingFacilityId,
                    parkingType,
                    area,
                    statusMessage,
                    occupancy!!,
                    reservation,
                    priceRates!!,
                    priceRatesHint,
                    openingHours!!,
                    capacities!!,
                    information
                )
            }
        } else {
            // All messages are joined into one exception text, one per line, so callers get a
            // JsonDataException rather than a null result.
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value: PoiDto.ParkRail?) {
        // Writing requires a non-null value; nullable positions need the nullSafe() wrapper named
        // in the message.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        else {
            // Properties go out in fieldNames order, and null optional values are still passed to
            // their delegates; whether a null pair appears in the output is left to the writer.
            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, value.id)
            writer.name("name")
            idAdapter.toJson(writer, value.name)
            writer.name("attributes")
            attributesAdapter.toJson(writer, value.attributes)
            writer.name("providerLink")
            providerLinkAdapter.toJson(writer, value.providerLink)
            writer.name("pricing")
            pricingAdapter.toJson(writer, value.pricing)
            writer.name("providerActionLink")
            providerActionLinkAdapter.toJson(writer, value.providerActionLink)
            writer.name("parkingFacilityId")
            stringAdapter.toJson(writer, value.parkingFacilityId)
            writer.name("parkingType")
            parkingTypeAdapter.toJson(writer, value.parkingType)
            writer.name("area")
            stringAdapter.toJson(writer, value.area)
            writer.name("statusMessage")
            statusMessageAdapter.toJson(writer, value.statusMessage)
            writer.name("occupancy")
            occupancyAdapter.toJson(writer, value.occupancy)
            writer.name("reservation")
            reservationAdapter.toJson(writer, value.reservation)
            writer.name("priceRates")
            priceRatesAdapter.toJson(writer, value.priceRates)
            writer.name("priceRatesHint")
            stringAdapter.toJson(writer, value.priceRatesHint)
            writer.name("openingHours")
            openingHoursAdapter.toJson(writer, value.openingHours)
            writer.name("capacities")
            capacitiesAdapter.toJson(writer, value.capacities)
            writer.name("information")
            stringAdapter.toJson(writer, value.information)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PoiDto.ParkRail)"
    }
}
