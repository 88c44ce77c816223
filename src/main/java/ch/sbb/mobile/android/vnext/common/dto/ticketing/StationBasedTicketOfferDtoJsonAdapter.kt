/*
 * Converts StationBasedTicketOfferDto to and from JSON through Moshi sub-adapters looked up once
 * at construction. fromJson matches each key by its index in options. Any required field read as
 * null gets an unexpected-null message, and any required field never seen gets a missing-property
 * message. After the whole object is consumed, it throws one JsonDataException listing them all,
 * or otherwise builds the DTO. toJson writes all seven fields back under the same keys. Key
 * handling matches ProductBasedTicketOfferDtoJsonAdapter, except that uic takes the place of
 * travelDate.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType as TripType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StationBasedTicketOfferDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StationBasedTicketOfferDto>() {
    /**
     * selectName returns the index into this list, and fromJson's branches 0 to 6 follow it, so
     * uic must stay at index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "purchaseSessionId",
        "selectedTripType",
        "selectedTravelClass",
        "travelGroup",
        "uic",
        "b2bData",
        "coupons"
    )

    /**
     * Also reused for uic, the other required string.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "purchaseSessionId")

    private val tripTypeAdapter: JsonAdapter<TripType> =
        moshi.adapter(TripType::class.java, emptySet(), "selectedTripType")

    private val travelClassAdapter: JsonAdapter<TravelClass> =
        moshi.adapter(TravelClass::class.java, emptySet(), "selectedTravelClass")

    private val travelGroupAdapter: JsonAdapter<TicketOfferTravelGroupDto> =
        moshi.adapter(TicketOfferTravelGroupDto::class.java, emptySet(), "travelGroup")

    /**
     * Nullable because b2bData and coupons are optional; fromJson sets no flag or message for
     * them.
     */
    private val b2bDataAdapter: JsonAdapter<B2BDataDto?> =
        moshi.adapter(B2BDataDto::class.java, emptySet(), "b2bData")

    private val couponsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "coupons"
        )

    override fun fromJson(reader: JsonReader): StationBasedTicketOfferDto {
        var purchaseSessionId: String? = null
        var selectedTripType: TripType? = null
        var selectedTravelClass: TravelClass? = null
        var travelGroup: TicketOfferTravelGroupDto? = null
        var uic: String? = null
        var b2bData: B2BDataDto? = null
        var coupons: List<String>? = null

        // Error messages gathered across the whole object, so one exception can report several bad
        // fields at once; as a Set it drops identical duplicates.
        var error: Set<String> = emptySet()
        // Each flag is set when its key was present with a null value, which keeps the
        // missing-property check below from reporting the same field twice.
        var purchaseSessionIdMissing = false
        var selectedTripTypeMissing = false
        var selectedTravelClassMissing = false
        var travelGroupMissing = false
        var uicMissing = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a required key repeats, the last value wins, yet a null seen earlier has
                // already added its message and still causes the throw.
                0 -> purchaseSessionId = stringAdapter.fromJson(reader) ?: run {
                    error += unexpectedNull(
                        "purchaseSessionId", "purchaseSessionId",
                        reader
                    ).message!!
                    purchaseSessionIdMissing = true
                    null
                }

                1 -> selectedTripType = tripTypeAdapter.fromJson(reader) ?: run {
                    error += unexpectedNull(
                        "selectedTripType", "selectedTripType",
                        reader
                    ).message!!
                    selectedTripTypeMissing = true
                    null
                }

                2 -> selectedTravelClass = travelClassAdapter.fromJson(reader) ?: run {
                    error += unexpectedNull(
                        "selectedTravelClass", "selectedTravelClass",
                        reader
                    ).message!!
                    selectedTravelClassMissing = true
                    null
                }

                3 -> travelGroup = travelGroupAdapter.fromJson(reader) ?: run {
                    error += unexpectedNull(
                        "travelGroup", "travelGroup",
                        reader
                    ).message!!
                    travelGroupMissing = true
                    null
                }

                // Example: {"uic": null, ...} adds one unexpected-null message for uic and sets
                // uicMissing; an object with no uic key leaves uicMissing false and is caught
                // after the loop.
                4 -> uic = stringAdapter.fromJson(reader) ?: run {
                    error += unexpectedNull(
                        "uic", "uic",
                        reader
                    ).message!!
                    uicMissing = true
                    null
                }

                // Absent keys leave these null, which matches the DTO's defaults.
                5 -> b2bData = b2bDataAdapter.fromJson(reader)
                6 -> coupons = couponsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown key: selectName did not consume the name, so skipName drops it and
                    // skipValue drops its value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // True only when the key never appeared, because a present-but-null key already set its
        // flag and message in the loop.
        if (!purchaseSessionIdMissing && purchaseSessionId == null) {
            error += missingProperty("purchaseSessionId", "purchaseSessionId", reader).message!!

        }
        if (!selectedTripTypeMissing && selectedTripType == null) {
            error += missingProperty("selectedTripType", "selectedTripType", reader).message!!

        }
        if (!selectedTravelClassMissing && selectedTravelClass == null) {
            error += missingProperty(
                "selectedTravelClass",
                "selectedTravelClass",
                reader
            ).message!!

        }
        if (!travelGroupMissing && travelGroup == null) {
            error += missingProperty("travelGroup", "travelGroup", reader).message!!
        }
        if (!uicMissing && uic == null) {
            error += missingProperty("uic", "uic", reader).message!!
        }

        // Each null required field has contributed a message by this point, so reaching the
        // constructor means every !! below holds.
        if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString("\n"))
        }
        return StationBasedTicketOfferDto(
            purchaseSessionId = purchaseSessionId!!,
            selectedTripType = selectedTripType!!,
            selectedTravelClass = selectedTravelClass!!,
            travelGroup = travelGroup!!,
            uic = uic!!,
            b2bData = b2bData,
            coupons = coupons
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: StationBasedTicketOfferDto?
    ) {
        // Null input throws instead of writing JSON null; wrapping with nullSafe() is the way to
        // accept nulls.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out under the names fromJson expects, so output from this method reads back
        // through the same adapter.
        writer.beginObject()
        writer.name("purchaseSessionId")
        stringAdapter.toJson(writer, value.purchaseSessionId)
        writer.name("selectedTripType")
        tripTypeAdapter.toJson(writer, value.selectedTripType)
        writer.name("selectedTravelClass")
        travelClassAdapter.toJson(writer, value.selectedTravelClass)
        writer.name("travelGroup")
        travelGroupAdapter.toJson(writer, value.travelGroup)
        writer.name("uic")
        stringAdapter.toJson(writer, value.uic)
        writer.name("b2bData")
        b2bDataAdapter.toJson(writer, value.b2bData)
        writer.name("coupons")
        couponsAdapter.toJson(writer, value.coupons)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StationBasedTicketOfferDto)"
}
