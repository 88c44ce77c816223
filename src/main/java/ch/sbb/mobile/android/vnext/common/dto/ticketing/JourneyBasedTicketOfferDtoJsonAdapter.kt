/*
 * Reads and writes JourneyBasedTicketOfferDto as a JSON object whose keys match the property
 * names, handing each value to adapters taken from Moshi at construction. For each of the five
 * required fields, fromJson tracks both the value and whether the JSON held an explicit null, so
 * it can tell a null key from an absent one and report each with its own message. All problems are
 * collected while the object is read in full and thrown as one JsonDataException; only when none
 * occurred is the DTO built. b2bData and coupons stay null when absent, and toJson emits all seven
 * keys in declaration order.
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
import com.squareup.moshi.internal.Util

class JourneyBasedTicketOfferDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JourneyBasedTicketOfferDto>() {
    /**
     * selectName matches against these names by index, so their order fixes which when branch in
     * fromJson handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("purchaseSessionId",
            "selectedTripType", "selectedTravelClass", "travelGroup", "tripId", "b2bData",
            "coupons")

    /**
     * Serves both purchaseSessionId and tripId.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "purchaseSessionId")

    private val tripTypeAdapter: JsonAdapter<TripType?> = moshi.adapter(TripType::class.java,
        emptySet(), "selectedTripType")

    private val travelClassAdapter: JsonAdapter<TravelClass?> =
        moshi.adapter(TravelClass::class.java, emptySet(), "selectedTravelClass")

    private val travelGroupAdapter: JsonAdapter<TicketOfferTravelGroupDto?> =
        moshi.adapter(TicketOfferTravelGroupDto::class.java, emptySet(), "travelGroup")

    private val b2bDataAdapter: JsonAdapter<B2BDataDto?> = moshi.adapter(B2BDataDto::class.java,
        emptySet(), "b2bData")

    private val couponsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "coupons")

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("JourneyBasedTicketOfferDto").append(')') }

    override fun fromJson(reader: JsonReader): JourneyBasedTicketOfferDto {
        var errors: Set<String?> = emptySet()
        var purchaseSessionId: String? = null
        // Marks that the key arrived as JSON null; the check after endObject uses it to skip the
        // missing-property error, so one bad field yields one message, not two.
        var purchaseSessionIdSetToNull = false
        var selectedTripType: TripType? = null
        var selectedTripTypeSetToNull = false
        var selectedTravelClass: TravelClass? = null
        var selectedTravelClassSetToNull = false
        var travelGroup: TicketOfferTravelGroupDto? = null
        var travelGroupSetToNull = false
        var tripId: String? = null
        var tripIdSetToNull = false
        var b2bData: B2BDataDto? = null
        var coupons: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null here is recorded, not thrown, so the rest of the object is still read
                    // and further errors can join the same exception.
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("purchaseSessionId", "purchaseSessionId", reader).message
                        purchaseSessionIdSetToNull = true
                    } else {
                        purchaseSessionId = value
                    }
                }
                1 -> {
                    val value = tripTypeAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("selectedTripType", "selectedTripType", reader).message
                        selectedTripTypeSetToNull = true
                    } else {
                        selectedTripType = value
                    }
                }
                2 -> {
                    val value = travelClassAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("selectedTravelClass", "selectedTravelClass", reader).message
                        selectedTravelClassSetToNull = true
                    } else {
                        selectedTravelClass = value
                    }
                }
                3 -> {
                    val value = travelGroupAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("travelGroup", "travelGroup", reader).message
                        travelGroupSetToNull = true
                    } else {
                        travelGroup = value
                    }
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("tripId", "tripId", reader).message
                        tripIdSetToNull = true
                    } else {
                        tripId = value
                    }
                }
                5 -> {
                    // Optional: a JSON null and an absent key both leave b2bData null, matching
                    // the constructor default.
                    b2bData = b2bDataAdapter.fromJson(reader)
                }
                6 -> {
                    coupons = couponsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs only once the whole object is consumed, since absence is known only then. Example:
        // {"purchaseSessionId":null} with no other keys gives one null error plus four
        // missing-property errors, five lines in the thrown message.
        if (!purchaseSessionIdSetToNull && purchaseSessionId == null) {
            errors += Util.missingProperty("purchaseSessionId", "purchaseSessionId", reader).message
        }
        if (!selectedTripTypeSetToNull && selectedTripType == null) {
            errors += Util.missingProperty("selectedTripType", "selectedTripType", reader).message
        }
        if (!selectedTravelClassSetToNull && selectedTravelClass == null) {
            errors += Util.missingProperty("selectedTravelClass", "selectedTravelClass", reader).message
        }
        if (!travelGroupSetToNull && travelGroup == null) {
            errors += Util.missingProperty("travelGroup", "travelGroup", reader).message
        }
        if (!tripIdSetToNull && tripId == null) {
            errors += Util.missingProperty("tripId", "tripId", reader).message
        }
        // A later valid value does not remove an earlier null error, so
        // {"tripId":null,"tripId":"t"} still throws.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Each !! holds: a required field can be null here only if it was absent or set to null,
        // and either case added an error and threw above.
        return JourneyBasedTicketOfferDto(
            purchaseSessionId = purchaseSessionId!!,
            selectedTripType = selectedTripType!!,
            selectedTravelClass = selectedTravelClass!!,
            travelGroup = travelGroup!!,
            tripId = tripId!!,
            b2bData = b2bData,
            coupons = coupons
        )
    }

    /**
     * Required fields are non-null in the DTO, so they always produce values; b2bData and coupons
     * may reach their adapters as null, and whether a null key survives depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: JourneyBasedTicketOfferDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purchaseSessionId")
        stringAdapter.toJson(writer, value.purchaseSessionId)
        writer.name("selectedTripType")
        tripTypeAdapter.toJson(writer, value.selectedTripType)
        writer.name("selectedTravelClass")
        travelClassAdapter.toJson(writer, value.selectedTravelClass)
        writer.name("travelGroup")
        travelGroupAdapter.toJson(writer, value.travelGroup)
        writer.name("tripId")
        stringAdapter.toJson(writer, value.tripId)
        writer.name("b2bData")
        b2bDataAdapter.toJson(writer, value.b2bData)
        writer.name("coupons")
        couponsAdapter.toJson(writer, value.coupons)
        writer.endObject()
    }
}
