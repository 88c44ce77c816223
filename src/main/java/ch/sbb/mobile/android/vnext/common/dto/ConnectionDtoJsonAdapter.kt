/*
 * Converts between JSON objects and ConnectionDto through Moshi, handing each property value to a
 * child adapter resolved once from the Moshi instance in the constructor. Reading matches each key
 * against a fixed option table and stores the parsed value in a local. It collects every
 * unexpected-null and missing-property message instead of stopping at the first, then throws them
 * together after the object is closed. Properties that have defaults are tracked as cleared bits
 * in an int mask: if all were read, the primary constructor is called directly; otherwise Kotlin's
 * default-arguments constructor is called by reflection with the mask. Writing emits all 31 keys
 * in the same order as the option table.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.Occupancy
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Uses the Moshi instance only during construction, to resolve the child adapters; fromJson and
 * toJson keep all per-call state in locals, so one instance serves any number of calls.
 */
class ConnectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectionDto>() {
    /**
     * The index of each name here is the value selectName returns and the branch number in
     * fromJson. It also equals the position of the matching ConnectionDto constructor parameter,
     * which is the bit used in mask0: "vias" is index 8 and clears 0x100, bit 8. Adding or
     * reordering a name means renumbering the branches, the mask bits, the mask constant and the
     * reflective constructor signature together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("legendOccupancyItems",
            "legendItems", "verkehrstage", "priceInfo", "verbindungSections", "abfahrt", "ankunft",
            "transfers", "vias", "duration", "durationAccessibility", "abfahrtTime", "abfahrtDate",
            "ankunftTime", "ankunftDate", "abfahrtGleis", "departureTrackLabelAccessibility",
            "departureTrackLabel", "realtimeInfo", "belegungErste", "belegungZweite",
            "transportBezeichnung", "serviceAttributes", "verbindungId", "zuschlagspflicht",
            "angeboteUrl", "dayDifference", "dayDifferenceAccessibility", "reconstructionContext",
            "ticketingInfo", "legendBfrItems")

    /**
     * Serves both legendOccupancyItems and legendItems, since both are List<LegendItemDto>; the
     * trailing name passed to moshi.adapter does not change which JSON key the adapter reads.
     */
    private val legendOccupancyItemsAdapter: JsonAdapter<List<LegendItemDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LegendItemDto::class.java),
            emptySet(), "legendOccupancyItems")

    /**
     * Reads the JSON key "verkehrstage" into daysOfOperation.
     */
    private val daysOfOperationAdapter: JsonAdapter<List<DaysOfOperationDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DaysOfOperationDto::class.java),
            emptySet(), "daysOfOperation")

    /**
     * priceInfo gets no null check in fromJson, so a JSON null and an absent "priceInfo" both
     * leave it null.
     */
    private val priceInfoAdapter: JsonAdapter<TripPriceInfoDto> =
            moshi.adapter(TripPriceInfoDto::class.java, emptySet(), "priceInfo")

    private val connectionSectionsAdapter: JsonAdapter<List<ConnectionSectionDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ConnectionSectionDto::class.java),
            emptySet(), "connectionSections")

    /**
     * Used for the required String properties: departure, destination and the four date and time
     * fields. A null it returns is still stored, but fromJson also records an unexpected-null
     * message for it.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "departure")

    /**
     * Reads "transfers"; in the reflective constructor call the value is passed unboxed as a
     * primitive int.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "transfers")

    /**
     * Shared by vias and serviceAttributes.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "vias")

    /**
     * Same String adapter lookup as stringAdapter but typed nullable, so the ten optional string
     * properties store a null without any error or mask bit.
     */
    private val optionalStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "duration")

    private val realtimeInfoAdapter: JsonAdapter<RealtimeInfoConnectionDto?> =
            moshi.adapter(RealtimeInfoConnectionDto::class.java, emptySet(), "realtimeInfo")

    /**
     * Shared by occupancyFirst ("belegungErste") and occupancySecond ("belegungZweite").
     */
    private val occupancyAdapter: JsonAdapter<Occupancy> =
            moshi.adapter(Occupancy::class.java, emptySet(), "occupancyFirst")

    private val transportDescriptionAdapter: JsonAdapter<TransportDescriptionDto?> =
            moshi.adapter(TransportDescriptionDto::class.java, emptySet(), "transportDescription")

    /**
     * Reads "zuschlagspflicht" into surchargeObligation, a required property passed as a primitive
     * boolean to the reflective constructor.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "surchargeObligation")

    private val ticketingInfoAdapter: JsonAdapter<TicketingInfoDto?> =
            moshi.adapter(TicketingInfoDto::class.java, emptySet(), "ticketingInfo")

    /**
     * Reads "legendBfrItems", the defaulted property at constructor position 30.
     */
    private val accessibilityLegendItemsAdapter: JsonAdapter<List<AccessibilityLegendItemDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    AccessibilityLegendItemDto::class.java),  emptySet(), "legendBfrItems")

    /**
     * Reads one JSON object in a single pass, and keys may arrive in any order. A repeated key
     * overwrites the earlier value, but any error message it caused stays in errors. The method
     * either returns a fully built ConnectionDto or throws one JsonDataException listing every
     * problem found.
     */
    override fun fromJson(reader: JsonReader): ConnectionDto {
        // Every local starts null, so after the loop null means either "absent" or "read as null";
        // the Null flags and mask0 tell these cases apart.
        var legendOccupancyItems: List<LegendItemDto>? = null
        var legendItems: List<LegendItemDto>? = null
        var daysOfOperation: List<DaysOfOperationDto>? = null
        var priceInfo: TripPriceInfoDto? = null
        var connectionSections: List<ConnectionSectionDto>? = null
        var departure: String? = null
        var destination: String? = null
        var transfers: Int? = null
        var vias: List<String>? = null
        var duration: String? = null
        var durationAccessibility: String? = null
        var departureTime: String? = null
        var departureDate: String? = null
        var destinationTime: String? = null
        var destinationDate: String? = null
        var departureTrack: String? = null
        var departureTrackLabelAccessibility: String? = null
        var departureTrackLabel: String? = null
        var realtimeInfo: RealtimeInfoConnectionDto? = null
        var occupancyFirst: Occupancy? = null
        var occupancySecond: Occupancy? = null
        var transportDescription: TransportDescriptionDto? = null
        var serviceAttributes: List<String>? = null
        var connectionId: String? = null
        var surchargeObligation: Boolean? = null
        var offersUrl: String? = null
        var dayDifference: String? = null
        var dayDifferenceAccessibility: String? = null
        var reconstructionContext: String? = null
        var ticketingInfo: TicketingInfoDto? = null
        var legendBfrItems: List<AccessibilityLegendItemDto>? = null
        // Bit i stands for constructor parameter i. All 32 bits start set, and a bit is cleared
        // only when a property with a default value is read. Any bit still set later tells the
        // default-arguments constructor to use that parameter's default.
        var mask0 = -1
        // Required properties that already reported an unexpected null are not reported as missing again.
        var departureNull = false
        var destinationNull = false
        var transfersNull = false
        var departureTimeNull = false
        var departureDateNull = false
        var destinationTimeNull = false
        var destinationDateNull = false
        var surchargeObligationNull = false
        reader.beginObject()
        // A set of messages, so an identical message is kept once; each += builds a new set and
        // reassigns the variable. Throwable.message is nullable, hence String? as the element
        // type.
        var errors = setOf<String?>()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone leaves the value unread; skipValue consumes it, including
                    // nested objects or arrays, so the next hasNext starts at the following key.
                    reader.skipValue()
                }
                0 -> {
                    legendOccupancyItems = legendOccupancyItemsAdapter.fromJson(reader)
                    // A JSON null for a defaulted property is an error, not a request for the
                    // default; the default applies only when the key is absent.
                    if (legendOccupancyItems == null) {
                        errors += Util.unexpectedNull("legendOccupancyItems", "legendOccupancyItems",
                                reader).message
                    }
                    // The bit is cleared even when the value was null; the recorded error makes
                    // fromJson throw before mask0 is ever used.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // Reuses legendOccupancyItemsAdapter because the type is the same, but clears
                    // its own bit 1.
                    legendItems = legendOccupancyItemsAdapter.fromJson(reader)
                    if (legendItems == null) {
                        errors += Util.unexpectedNull("legendItems", "legendItems", reader).message
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    daysOfOperation = daysOfOperationAdapter.fromJson(reader)
                    if (daysOfOperation == null) {
                        // The message names both the Kotlin property and its JSON key
                        // "verkehrstage".
                        errors += Util.unexpectedNull("daysOfOperation", "verkehrstage", reader).message
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // No bit is cleared for priceInfo, and the expected mask value keeps bit 3
                    // set, so presence of "priceInfo" never affects the constructor choice.
                    priceInfo = priceInfoAdapter.fromJson(reader)
                }
                4 -> {
                    connectionSections = connectionSectionsAdapter.fromJson(reader)
                    if (connectionSections == null) {
                        errors += Util.unexpectedNull("connectionSections", "verbindungSections",
                                reader).message
                    }
                    // 0x10 is bit 4, the position of connectionSections.
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    // Required with no default, so no mask bit; presence is checked after the loop
                    // by testing departure for null.
                    departure = stringAdapter.fromJson(reader)
                    if (departure == null) {
                        errors += Util.unexpectedNull("departure", "abfahrt", reader).message
                        departureNull = true
                    }
                }
                6 -> {
                    destination = stringAdapter.fromJson(reader)
                    if (destination == null) {
                        errors += Util.unexpectedNull("destination", "ankunft", reader).message
                        destinationNull = true
                    }
                }
                7 -> {
                    // Required and non-null; a missing or null "transfers" ends in a
                    // JsonDataException, never in a default.
                    transfers = intAdapter.fromJson(reader)
                    if (transfers == null) {
                        errors += Util.unexpectedNull("transfers", "transfers", reader).message
                        transfersNull = true
                    }
                }
                8 -> {
                    vias = stringListAdapter.fromJson(reader)
                    if (vias == null) {
                        errors += Util.unexpectedNull("vias", "vias", reader).message
                    }
                    // 0x100 is bit 8, matching index 8 of "vias" in options.
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    // Optional: a null or absent "duration" leaves duration null, with no error
                    // and no mask bit.
                    duration = optionalStringAdapter.fromJson(reader)
                }
                10 -> {
                    durationAccessibility = optionalStringAdapter.fromJson(reader)
                }
                11 -> {
                    departureTime = stringAdapter.fromJson(reader)
                    if (departureTime == null) {
                        errors += Util.unexpectedNull("departureTime", "abfahrtTime", reader).message
                        departureTimeNull = true
                    }
                }
                12 -> {
                    departureDate = stringAdapter.fromJson(reader)
                    if (departureDate == null) {
                        errors += Util.unexpectedNull("departureDate", "abfahrtDate", reader).message
                        departureDateNull = true
                    }
                }
                13 -> {
                    destinationTime = stringAdapter.fromJson(reader)
                    if (destinationTime == null) {
                        errors += Util.unexpectedNull("destinationTime", "ankunftTime", reader).message
                        destinationTimeNull = true
                    }
                }
                14 -> {
                    destinationDate = stringAdapter.fromJson(reader)
                    if (destinationDate == null) {
                        errors += Util.unexpectedNull("destinationDate", "ankunftDate", reader).message
                        destinationDateNull = true
                    }
                }
                15 -> {
                    // JSON key "abfahrtGleis"; optional like the other nullable strings.
                    departureTrack = optionalStringAdapter.fromJson(reader)
                }
                16 -> {
                    departureTrackLabelAccessibility = optionalStringAdapter.fromJson(reader)
                }
                17 -> {
                    departureTrackLabel = optionalStringAdapter.fromJson(reader)
                }
                18 -> {
                    // Nullable object: a null or absent "realtimeInfo" leaves realtimeInfo null.
                    realtimeInfo = realtimeInfoAdapter.fromJson(reader)
                }
                19 -> {
                    occupancyFirst = occupancyAdapter.fromJson(reader)
                    if (occupancyFirst == null) {
                        errors += Util.unexpectedNull("occupancyFirst", "belegungErste", reader).message
                    }
                    // 0x00080000 is bit 19, the position of occupancyFirst.
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    occupancySecond = occupancyAdapter.fromJson(reader)
                    if (occupancySecond == null) {
                        errors += Util.unexpectedNull("occupancySecond", "belegungZweite", reader).message
                    }
                    // 0x00100000 is bit 20, the position of occupancySecond.
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    transportDescription = transportDescriptionAdapter.fromJson(reader)
                }
                22 -> {
                    serviceAttributes = stringListAdapter.fromJson(reader)
                    if (serviceAttributes == null) {
                        errors += Util.unexpectedNull("serviceAttributes", "serviceAttributes",
                                reader).message
                    }
                    // 0x00400000 is bit 22, the position of serviceAttributes.
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    connectionId = optionalStringAdapter.fromJson(reader)
                }
                24 -> {
                    // Required boolean with no default; a null here makes fromJson throw rather
                    // than fall back to false.
                    surchargeObligation = booleanAdapter.fromJson(reader)
                    if (surchargeObligation == null) {
                        errors += Util.unexpectedNull("surchargeObligation", "zuschlagspflicht",
                                reader).message
                        surchargeObligationNull = true
                    }
                }
                25 -> {
                    offersUrl = optionalStringAdapter.fromJson(reader)
                }
                26 -> {
                    dayDifference = optionalStringAdapter.fromJson(reader)
                }
                27 -> {
                    dayDifferenceAccessibility = optionalStringAdapter.fromJson(reader)
                }
                28 -> {
                    reconstructionContext = optionalStringAdapter.fromJson(reader)
                }
                29 -> {
                    ticketingInfo = ticketingInfoAdapter.fromJson(reader)
                }
                30 -> {
                    legendBfrItems = accessibilityLegendItemsAdapter.fromJson(reader)
                    if (legendBfrItems == null) {
                        errors += Util.unexpectedNull("legendBfrItems", "legendBfrItems", reader).message
                    }
                    // 0x40000000 is bit 30, the last property position; bit 31 is never cleared.
                    mask0 = mask0 and 0x40000000.inv()
                }
            }
        }
        // Consumes the closing brace. The missing-property checks must run only after this,
        // because any required key could still appear later in the object.
        reader.endObject()

        // Example: an object without "abfahrt" leaves departure null and departureNull false, so a
        // missing-property message is added. {"abfahrt": null} adds only the unexpected-null
        // message from the loop.
        if (!departureNull && departure == null) {
            errors += Util.missingProperty("departure", "abfahrt", reader).message
        }
        if (!destinationNull && destination == null) {
            errors += Util.missingProperty("destination", "ankunft", reader).message
        }
        if (!transfersNull && transfers == null) {
            errors += Util.missingProperty("transfers", "transfers", reader).message
        }
        if (!departureTimeNull && departureTime == null) {
            errors += Util.missingProperty("departureTime", "abfahrtTime", reader).message
        }
        if (!departureDateNull && departureDate == null) {
            errors += Util.missingProperty("departureDate", "abfahrtDate", reader).message
        }
        if (!destinationTimeNull && destinationTime == null) {
            errors += Util.missingProperty("destinationTime", "ankunftTime", reader).message
        }
        if (!destinationDateNull && destinationDate == null) {
            errors += Util.missingProperty("destinationDate", "ankunftDate", reader).message
        }
        if (!surchargeObligationNull && surchargeObligation == null) {
            errors += Util.missingProperty("surchargeObligation", "zuschlagspflicht", reader).message
        }

        // All messages are joined with newlines into one exception; after this point every
        // required property is known to be non-null.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // All properties with default values were present.
        if (mask0 == -1079509272) {
            // No !! here can fail: required properties were checked after the loop, and every
            // defaulted property reaching this branch was read, with any null already reported as
            // an error.
            return ConnectionDto(
                legendOccupancyItems = legendOccupancyItems!!,
                legendItems = legendItems!!,
                daysOfOperation = daysOfOperation!!,
                priceInfo = priceInfo,
                connectionSections = connectionSections!!,
                departure = departure!!,
                destination = destination!!,
                transfers = transfers!!,
                vias = vias!!,
                duration = duration,
                durationAccessibility = durationAccessibility,
                departureTime = departureTime!!,
                departureDate = departureDate!!,
                destinationTime = destinationTime!!,
                destinationDate = destinationDate!!,
                departureTrack = departureTrack,
                departureTrackLabelAccessibility = departureTrackLabelAccessibility,
                departureTrackLabel = departureTrackLabel,
                realtimeInfo = realtimeInfo,
                occupancyFirst = occupancyFirst!!,
                occupancySecond = occupancySecond!!,
                transportDescription = transportDescription,
                serviceAttributes = serviceAttributes!!,
                connectionId = connectionId,
                surchargeObligation = surchargeObligation!!,
                offersUrl = offersUrl,
                dayDifference = dayDifference,
                dayDifferenceAccessibility = dayDifferenceAccessibility,
                reconstructionContext = reconstructionContext,
                ticketingInfo = ticketingInfo,
                legendBfrItems = legendBfrItems!!)
        }

        // Absent properties are filled in by the synthetic constructor using the mask.
        return ConnectionDto::class.java.getDeclaredConstructor(
            List::class.java, List::class.java, List::class.java, TripPriceInfoDto::class.java,
            List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            List::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, RealtimeInfoConnectionDto::class.java,
            Occupancy::class.java, Occupancy::class.java, TransportDescriptionDto::class.java,
            List::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, String::class.java, TicketingInfoDto::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).newInstance(
            legendOccupancyItems,
            legendItems,
            daysOfOperation,
            priceInfo,
            connectionSections,
            departure,
            destination,
            transfers!!,
            vias,
            duration,
            durationAccessibility,
            departureTime,
            departureDate,
            destinationTime,
            destinationDate,
            departureTrack,
            departureTrackLabelAccessibility,
            departureTrackLabel,
            realtimeInfo,
            occupancyFirst,
            occupancySecond,
            transportDescription,
            serviceAttributes,
            connectionId,
            surchargeObligation!!,
            offersUrl,
            dayDifference,
            dayDifferenceAccessibility,
            reconstructionContext,
            ticketingInfo,
            legendBfrItems,
            mask0,
            null)
    }

    /**
     * Writes every property under its JSON key in option-table order, so output read back by
     * fromJson hits the same branches. No property is skipped here; whether a null one appears in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ConnectionDto?) {
        // A null top-level value is rejected; callers that need nulls must use this adapter's
        // nullSafe() wrapper.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }

            writer.beginObject()
            writer.name("legendOccupancyItems")
            legendOccupancyItemsAdapter.toJson(writer, value.legendOccupancyItems)
            writer.name("legendItems")
            // legendItems is written with the same shared adapter it is read with.
            legendOccupancyItemsAdapter.toJson(writer, value.legendItems)
            writer.name("verkehrstage")
            daysOfOperationAdapter.toJson(writer, value.daysOfOperation)
            writer.name("priceInfo")
            priceInfoAdapter.toJson(writer, value.priceInfo)
            writer.name("verbindungSections")
            connectionSectionsAdapter.toJson(writer, value.connectionSections)
            writer.name("abfahrt")
            stringAdapter.toJson(writer, value.departure)
            writer.name("ankunft")
            stringAdapter.toJson(writer, value.destination)
            writer.name("transfers")
            intAdapter.toJson(writer, value.transfers)
            writer.name("vias")
            stringListAdapter.toJson(writer, value.vias)
            writer.name("duration")
            optionalStringAdapter.toJson(writer, value.duration)
            writer.name("durationAccessibility")
            optionalStringAdapter.toJson(writer, value.durationAccessibility)
            writer.name("abfahrtTime")
            stringAdapter.toJson(writer, value.departureTime)
            writer.name("abfahrtDate")
            stringAdapter.toJson(writer, value.departureDate)
            writer.name("ankunftTime")
            stringAdapter.toJson(writer, value.destinationTime)
            writer.name("ankunftDate")
            stringAdapter.toJson(writer, value.destinationDate)
            writer.name("abfahrtGleis")
            optionalStringAdapter.toJson(writer, value.departureTrack)
            writer.name("departureTrackLabelAccessibility")
            optionalStringAdapter.toJson(writer, value.departureTrackLabelAccessibility)
            writer.name("departureTrackLabel")
            optionalStringAdapter.toJson(writer, value.departureTrackLabel)
            writer.name("realtimeInfo")
            realtimeInfoAdapter.toJson(writer, value.realtimeInfo)
            writer.name("belegungErste")
            occupancyAdapter.toJson(writer, value.occupancyFirst)
            writer.name("belegungZweite")
            occupancyAdapter.toJson(writer, value.occupancySecond)
            writer.name("transportBezeichnung")
            transportDescriptionAdapter.toJson(writer, value.transportDescription)
            writer.name("serviceAttributes")
            stringListAdapter.toJson(writer, value.serviceAttributes)
            writer.name("verbindungId")
            optionalStringAdapter.toJson(writer, value.connectionId)
            writer.name("zuschlagspflicht")
            booleanAdapter.toJson(writer, value.surchargeObligation)
            writer.name("angeboteUrl")
            optionalStringAdapter.toJson(writer, value.offersUrl)
            writer.name("dayDifference")
            optionalStringAdapter.toJson(writer, value.dayDifference)
            writer.name("dayDifferenceAccessibility")
            optionalStringAdapter.toJson(writer, value.dayDifferenceAccessibility)
            writer.name("reconstructionContext")
            optionalStringAdapter.toJson(writer, value.reconstructionContext)
            writer.name("ticketingInfo")
            ticketingInfoAdapter.toJson(writer, value.ticketingInfo)
            writer.name("legendBfrItems")
            accessibilityLegendItemsAdapter.toJson(writer, value.legendBfrItems)
            writer.endObject()
    }

    /**
     * Fixed label that identifies this adapter when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ConnectionDto)"
}
