/*
 * Converts ProductBasedTicketOfferDto to and from JSON with Moshi, handing each field to a
 * sub-adapter fetched once from the Moshi instance at construction. fromJson walks the object key
 * by key and matches each name to its index in options. It gathers every null or absent required
 * field into a set of messages instead of stopping at the first. Only after endObject does it
 * either throw one JsonDataException joining those messages with newlines or build the DTO. toJson
 * writes the seven fields back under the same names and in the same order.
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

class ProductBasedTicketOfferDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductBasedTicketOfferDto>() {
    /**
     * Positions in this list are the indices selectName returns, so the when branches in fromJson
     * (0 for purchaseSessionId through 6 for coupons) depend on this order; inserting a name
     * shifts every branch after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "purchaseSessionId", "selectedTripType", "selectedTravelClass",
            "travelGroup", "travelDate", "b2bData", "coupons",
        )

    /**
     * Shared by purchaseSessionId and travelDate, the two plain string fields.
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
     * Nullable, like couponsAdapter, because b2bData and coupons are optional: fromJson sets no
     * flag or message for them and passes whatever they hold to the constructor.
     */
    private val b2bDataAdapter: JsonAdapter<B2BDataDto?> =
        moshi.adapter(B2BDataDto::class.java, emptySet(), "b2bData")

    private val couponsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "coupons")

    override fun fromJson(reader: JsonReader): ProductBasedTicketOfferDto {
        var purchaseSessionId: String? = null
        var selectedTripType: TripType? = null
        var selectedTravelClass: TravelClass? = null
        var travelGroup: TicketOfferTravelGroupDto? = null
        var travelDate: String? = null
        var b2bData: B2BDataDto? = null
        var coupons: List<String>? = null
        // Collects messages for all required-field problems in the object; because it is a Set, an
        // identical message added twice appears once.
        var error = emptySet<String>()
        // Each ...Missing flag records that its key was present but read as null, so the check
        // after the loop does not add a second, missing-property message for the same field.
        var purchaseSessionId1Missing = false
        var selectedTripTypeMissing = false
        var selectedTravelClassMissing = false
        var travelGroupMissing = false
        var travelDateMissing = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the last value wins, but an earlier null has already added its
                // message, so {"travelGroup": null, "travelGroup": {...}} still ends in the
                // exception.
                0 ->
                    purchaseSessionId = stringAdapter.fromJson(reader)
                        ?: run {
                            // Example: {"purchaseSessionId": null} lands here, records an
                            // unexpected-null message and sets the flag; the loop keeps reading
                            // the remaining keys so later problems are reported too.
                            error += unexpectedNull("purchaseSessionId", "purchaseSessionId", reader).message!!
                            purchaseSessionId1Missing = true
                            null
                        }
                1 ->
                    selectedTripType = tripTypeAdapter.fromJson(reader)
                        ?: run {
                            error += unexpectedNull(
                                "selectedTripType",
                                "selectedTripType",
                                reader,
                            ).message!!
                            selectedTripTypeMissing = true
                            null
                        }
                2 ->
                    selectedTravelClass = travelClassAdapter.fromJson(reader)
                        ?: run {
                            error += unexpectedNull(
                                "selectedTravelClass",
                                "selectedTravelClass",
                                reader,
                            ).message!!
                            selectedTravelClassMissing = true
                            null
                        }
                3 ->
                    travelGroup = travelGroupAdapter.fromJson(reader)
                        ?: run {
                            error += unexpectedNull("travelGroup", "travelGroup", reader).message!!
                            travelGroupMissing = true
                            null
                        }
                4 ->
                    travelDate = stringAdapter.fromJson(reader)
                        ?: run {
                            error += unexpectedNull("travelDate", "travelDate", reader).message!!
                            travelDateMissing = true
                            null
                        }
                // No null handling here: an absent key simply leaves these at null.
                5 -> b2bData = b2bDataAdapter.fromJson(reader)
                6 -> coupons = couponsAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 without consuming the name, so the name is skipped
                    // first and skipValue then drops the whole value, nested objects included;
                    // unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required field that is still null with its flag unset never appeared in the object, so
        // it gets a missing-property message instead.
        purchaseSessionId ?: run {
            if (!purchaseSessionId1Missing) {
                error += missingProperty("purchaseSessionId", "purchaseSessionId", reader).message!!
            }
        }
        selectedTripType ?: run {
            if (!selectedTripTypeMissing) {
                error += missingProperty("selectedTripType", "selectedTripType", reader).message!!
            }
        }
        selectedTravelClass ?: run {
            if (!selectedTravelClassMissing) {
                error += missingProperty("selectedTravelClass", "selectedTravelClass", reader).message!!
            }
        }
        travelGroup ?: run {
            if (!travelGroupMissing) {
                error += missingProperty("travelGroup", "travelGroup", reader).message!!
            }
        }
        travelDate ?: run {
            if (!travelDateMissing) {
                error += missingProperty("travelDate", "travelDate", reader).message!!
            }
        }

        // Every required field that is null has added a message by now, either in the loop or just
        // above, so an empty set guarantees that none of the !! below can throw.
        return if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString("\n"))
        } else {
            ProductBasedTicketOfferDto(
                purchaseSessionId = purchaseSessionId!!,
                selectedTripType = selectedTripType!!,
                selectedTravelClass = selectedTravelClass!!,
                travelGroup = travelGroup!!,
                travelDate = travelDate!!,
                b2bData = b2bData,
                coupons = coupons,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProductBasedTicketOfferDto?,
    ) {
        // Null is rejected rather than written; callers that need null output wrap the adapter
        // with nullSafe(), as the message says.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // All seven keys are written on every call under the names in options, so fromJson reads
        // this output back without reaching the skip branch.
        writer.beginObject()
        writer.name("purchaseSessionId")
        stringAdapter.toJson(writer, value.purchaseSessionId)
        writer.name("selectedTripType")
        tripTypeAdapter.toJson(writer, value.selectedTripType)
        writer.name("selectedTravelClass")
        travelClassAdapter.toJson(writer, value.selectedTravelClass)
        writer.name("travelGroup")
        travelGroupAdapter.toJson(writer, value.travelGroup)
        writer.name("travelDate")
        stringAdapter.toJson(writer, value.travelDate)
        writer.name("b2bData")
        b2bDataAdapter.toJson(writer, value.b2bData)
        writer.name("coupons")
        couponsAdapter.toJson(writer, value.coupons)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductBasedTicketOfferDto)"
}
