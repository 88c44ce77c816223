package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.ir2
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Seven properties are required non-null: id, name, attributes, occupancy, priceRates,
 * openingHours and capacities. A null or missing one is recorded in errors, and any error stops
 * the object from being built.
 */
class PoiDto_ParkRailJsonAdapter(moshi: zz5) : ao4<PoiDto.ParkRail>() {
    /**
     * The branch numbers in a() follow this order. Inserting or reordering a name means
     * renumbering those branches, and checking the mask bits tied to constructor positions.
     */
    private val fieldNames: tl7 = tl7.A("id", "name", "attributes", "providerLink", "pricing", "providerActionLink", "parkingFacilityId", "parkingType", "area", "statusMessage", "occupancy", "reservation", "priceRates", "priceRatesHint", "openingHours", "capacities", "information")

    /**
     * Also reads name; both are required strings.
     */
    private val idAdapter: ao4<String> = moshi.b(String::class.java, ir2.a, "id")

    private val attributesAdapter: ao4<List<PoiAttributeDto>> = moshi.b(fuf.l(List::class.java, PoiAttributeDto::class.java), ir2.a, "attributes")

    private val providerLinkAdapter: ao4<ProviderLinkDto> = moshi.b(ProviderLinkDto::class.java, ir2.a, "providerLink")

    private val pricingAdapter: ao4<List<PricingModelDto>> = moshi.b(fuf.l(List::class.java, PricingModelDto::class.java), ir2.a, "pricing")

    private val providerActionLinkAdapter: ao4<ProviderActionLinkDto> = moshi.b(ProviderActionLinkDto::class.java, ir2.a, "providerActionLink")

    /**
     * Shared by parkingFacilityId, area, priceRatesHint and information. All are nullable strings
     * with no null check.
     */
    private val stringAdapter: ao4<String> = moshi.b(String::class.java, ir2.a, "parkingFacilityId")

    private val parkingTypeAdapter: ao4<ParkingType> = moshi.b(ParkingType::class.java, ir2.a, "parkingType")

    private val statusMessageAdapter: ao4<StatusMessageDto> = moshi.b(StatusMessageDto::class.java, ir2.a, "statusMessage")

    private val occupancyAdapter: ao4<List<ParkingOccupancyDto>> = moshi.b(fuf.l(List::class.java, ParkingOccupancyDto::class.java), ir2.a, "occupancy")

    private val reservationAdapter: ao4<ParkRailReservationDto> =
        moshi.b(ParkRailReservationDto::class.java, ir2.a, "reservation")

    private val priceRatesAdapter: ao4<List<ParkRailPriceRateDto>> = moshi.b(fuf.l(List::class.java, ParkRailPriceRateDto::class.java), ir2.a, "priceRates")

    private val openingHoursAdapter: ao4<List<HoursEntryDto>> = moshi.b(fuf.l(List::class.java, HoursEntryDto::class.java), ir2.a, "openingHours")

    private val capacitiesAdapter: ao4<List<CapacitiesDto>> = moshi.b(fuf.l(List::class.java, CapacitiesDto::class.java), ir2.a, "capacities")

    override fun a(reader: fp4): PoiDto.ParkRail? {
        reader.d()
        var errors: Set<String?> = ir2.a
        // Starts with every bit set. Bits 3, 4 and 5 are cleared when providerLink, pricing and
        // providerActionLink are seen, matching their constructor positions. -1 and ~(8 or 16 or
        // 32) gives -57.
        var mask = -1
        var id: String? = null
        // Each isSet...ToNull flag marks an explicit JSON null that was already reported. This
        // keeps the check after the loop from adding a second missing-key message for the same
        // key.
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
        while (reader.n()) {
            when (reader.Q(fieldNames)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }

                // If the key repeats, a later non-null value replaces id, but the error from an
                // earlier null stays, so the object is still not built.
                0 -> {
                    id = idAdapter.a(reader)
                    isSetIdToNull = id == null
                    if (isSetIdToNull) errors =
                        zs5.D("id", "id", reader, errors)
                }

                1 -> {
                    name = idAdapter.a(reader)
                    isSetNameToNull = name == null
                    if (isSetNameToNull) errors =
                        zs5.D("name", "name", reader, errors)
                }

                2 -> {
                    attributes = attributesAdapter.a(reader)
                    isSetAttributesToNull = attributes == null
                    if (isSetAttributesToNull) errors =
                        zs5.D("attributes", "attributes", reader, errors)
                }

                3 -> {
                    providerLink = providerLinkAdapter.a(reader)
                    // The bit is cleared even when the value read is null. Presence of the key,
                    // not a non-null value, decides whether the default is skipped.
                    mask = mask and 8.inv()
                }

                4 -> {
                    pricing = pricingAdapter.a(reader)
                    mask = mask and (1 shl 4).inv()
                }

                5 -> {
                    providerActionLink = providerActionLinkAdapter.a(reader)
                    mask = mask and (1 shl 5).inv()
                }

                // Fields with neither a flag nor a mask bit accept both null and absence; either
                // way they stay null.
                6 -> parkingFacilityId = stringAdapter.a(reader)
                7 -> parkingType = parkingTypeAdapter.a(reader)
                8 -> area = stringAdapter.a(reader)
                9 -> statusMessage = statusMessageAdapter.a(reader)
                10 -> {
                    occupancy = occupancyAdapter.a(reader)
                    isSetOccupancyToNull = occupancy == null
                    if (isSetOccupancyToNull) errors =
                        zs5.D("occupancy", "occupancy", reader, errors)
                }

                11 -> reservation = reservationAdapter.a(reader)
                12 -> {
                    priceRates = priceRatesAdapter.a(reader)
                    isSetPriceRatesToNull = priceRates == null
                    if (isSetPriceRatesToNull) errors =
                        zs5.D("priceRates", "priceRates", reader, errors)
                }

                13 -> priceRatesHint = stringAdapter.a(reader)
                14 -> {
                    openingHours = openingHoursAdapter.a(reader)
                    isSetOpeningHoursToNull = openingHours == null
                    if (isSetOpeningHoursToNull) errors = zs5.D(
                        "openingHours",
                        "openingHours",
                        reader,
                        errors
                    )
                }

                15 -> {
                    capacities = capacitiesAdapter.a(reader)
                    isSetCapacitiesToNull = capacities == null
                    if (isSetCapacitiesToNull) errors =
                        zs5.D("capacities", "capacities", reader, errors)
                }

                16 -> information = stringAdapter.a(reader)
                else -> {}
            }
        }

        // Required fields can only be judged missing once every key has been seen, so these checks
        // follow the loop.
        reader.g()
        if (!isSetIdToNull && id == null) {
            errors = zs5.w("id", "id", reader, errors)
        }
        if (!isSetNameToNull && name == null) {
            errors = zs5.w("name", "name", reader, errors)
        }
        if (!isSetAttributesToNull && attributes == null) {
            errors = zs5.w("attributes", "attributes", reader, errors)
        }
        if (!isSetOccupancyToNull && occupancy == null) {
            errors = zs5.w("occupancy", "occupancy", reader, errors)
        }
        if (!isSetPriceRatesToNull && priceRates == null) {
            errors = zs5.w("priceRates", "priceRates", reader, errors)
        }
        if (!isSetOpeningHoursToNull && openingHours == null) {
            errors = zs5.w("openingHours", "openingHours", reader, errors)
        }
        if (!isSetCapacitiesToNull && capacities == null) {
            errors = zs5.w("capacities", "capacities", reader, errors)
        }
        // A single error discards the whole object. Otherwise, if only pricing was present, mask
        // is -1 with bit 4 cleared, i.e. -17, so the second call lets providerLink and
        // providerActionLink take their defaults.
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
                    information,
                    mask,
                    null
                )
            }
        } else {
            // Every collected message is reported together, one per line, rather than stopping at
            // the first.
            zn3.u(errors.joinToString("\n"))
            return null
        }
    }

    override fun f(writer: wp4, value: PoiDto.ParkRail?) {
        if (value == null) sca.b()
        else {
            // Every property is handed to its adapter in fieldNames order, whether or not it is
            // null.
            writer.d()
            writer.g("id")
            idAdapter.f(writer, value.id)
            writer.g("name")
            idAdapter.f(writer, value.name)
            writer.g("attributes")
            attributesAdapter.f(writer, value.attributes)
            writer.g("providerLink")
            providerLinkAdapter.f(writer, value.providerLink)
            writer.g("pricing")
            pricingAdapter.f(writer, value.pricing)
            writer.g("providerActionLink")
            providerActionLinkAdapter.f(writer, value.providerActionLink)
            writer.g("parkingFacilityId")
            stringAdapter.f(writer, value.parkingFacilityId)
            writer.g("parkingType")
            parkingTypeAdapter.f(writer, value.parkingType)
            writer.g("area")
            stringAdapter.f(writer, value.area)
            writer.g("statusMessage")
            statusMessageAdapter.f(writer, value.statusMessage)
            writer.g("occupancy")
            occupancyAdapter.f(writer, value.occupancy)
            writer.g("reservation")
            reservationAdapter.f(writer, value.reservation)
            writer.g("priceRates")
            priceRatesAdapter.f(writer, value.priceRates)
            writer.g("priceRatesHint")
            stringAdapter.f(writer, value.priceRatesHint)
            writer.g("openingHours")
            openingHoursAdapter.f(writer, value.openingHours)
            writer.g("capacities")
            capacitiesAdapter.f(writer, value.capacities)
            writer.g("information")
            stringAdapter.f(writer, value.information)
            writer.f()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PoiDto.ParkRail)"
    }
}
