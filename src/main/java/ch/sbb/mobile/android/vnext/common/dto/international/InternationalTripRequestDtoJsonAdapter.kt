/*
 * Reads and writes InternationalTripRequestDto as a JSON object through adapters obtained from
 * Moshi at construction, one per field type. A single String adapter is shared by tripId and
 * purchaseSessionId. fromJson accepts names in any order and records one error for each required
 * field that is null or absent; b2bData is the only optional field. After the loop, a non-empty
 * error set ends in JsonDataException; otherwise the DTO is built positionally. toJson writes all
 * five keys in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelerDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [InternationalTripRequestDto].
 */
class InternationalTripRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InternationalTripRequestDto>() {
    /**
     * selectName returns indices in this order, 0 tripId through 4 b2bData, and they must stay in
     * step with the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("tripId", "purchaseSessionId", "travelers", "tripType", "b2bData")
    /**
     * This adapter serves both tripId and purchaseSessionId; "tripId" is only the field name
     * passed to Moshi for the lookup.
     */
    val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "tripId")
    /**
     * Types.newParameterizedType keeps the element type, so each list element is read as
     * TicketOfferTravelerDto.
     */
    val travelersAdapter = moshi.adapter<List<TicketOfferTravelerDto>?>(
        Types.newParameterizedType(List::class.java, TicketOfferTravelerDto::class.java),
        emptySet(),
        "travelers",
    )
    val tripTypeAdapter = moshi.adapter<TicketTripType?>(TicketTripType::class.java, emptySet(), "tripType")
    val b2bDataAdapter = moshi.adapter<B2BDataDto?>(B2BDataDto::class.java, emptySet(), "b2bData")

    public override fun fromJson(reader: JsonReader): InternationalTripRequestDto? {
        reader.beginObject()
        var missingProperty: Set<String> = emptySet()
        var tripId: String? = null
        // Each allowNull flag starts true and turns false once its field is seen as an explicit
        // null. That field then gets one unexpectedNull entry and no extra missingProperty entry.
        // For example, {"tripId":null} yields one entry, and a body without tripId yields one
        // entry from the check after the loop.
        var allowNullTripId = true
        var purchaseSessionId: String? = null
        var allowNullPurchaseSessionId = true
        var travelers: List<TicketOfferTravelerDto>? = null
        var _allowNullTravelers = true
        var tripType: TicketTripType? = null
        var allowNullTripType = true
        var b2bData: B2BDataDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate key overwrites the earlier value, but a null on any occurrence
                // leaves its entry in missingProperty, so the read fails even if another
                // occurrence is valid.
                0 -> when (val value = stringAdapter.fromJson(reader)) {
                    null -> {
                        missingProperty = JsonErrors.unexpectedNull("tripId", "tripId", reader, missingProperty)
                        allowNullTripId = false
                    }

                    else -> tripId = value
                }

                1 -> when (val value = stringAdapter.fromJson(reader)) {
                    null -> {
                        missingProperty = JsonErrors.unexpectedNull("purchaseSessionId", "purchaseSessionId", reader, missingProperty)
                        allowNullPurchaseSessionId = false
                    }

                    else -> purchaseSessionId = value
                }

                2 -> when (val value = travelersAdapter.fromJson(reader)) {
                    null -> {
                        missingProperty = JsonErrors.unexpectedNull("travelers", "travelers", reader, missingProperty)
                        _allowNullTravelers = false
                    }

                    else -> travelers = value
                }

                3 -> when (val value = tripTypeAdapter.fromJson(reader)) {
                    null -> {
                        missingProperty = JsonErrors.unexpectedNull("tripType", "tripType", reader, missingProperty)
                        allowNullTripType = false
                    }

                    else -> tripType = value
                }

                4 -> b2bData = b2bDataAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unknown name, so the name and its value are
                    // skipped explicitly.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four required fields are checked before failing, so the exception message lists
        // every problem, one per line.
        if (allowNullTripId && tripId == null) {
            missingProperty = JsonErrors.missingProperty("tripId", "tripId", reader, missingProperty)
        }
        if (allowNullPurchaseSessionId && purchaseSessionId == null) {
            missingProperty = JsonErrors.missingProperty("purchaseSessionId", "purchaseSessionId", reader, missingProperty)
        }
        if (_allowNullTravelers && travelers == null) {
            missingProperty = JsonErrors.missingProperty("travelers", "travelers", reader, missingProperty)
        }
        if (allowNullTripType && tripType == null) {
            missingProperty = JsonErrors.missingProperty("tripType", "tripType", reader, missingProperty)
        }
        return when {
            // This branch is reached only when no entry was recorded, which means every !! below
            // sees a non-null value.
            missingProperty.isEmpty() -> InternationalTripRequestDto(
                tripId!!,
                purchaseSessionId!!,
                travelers!!,
                tripType!!,
                b2bData,
            )

            else -> {
                throw JsonDataException(missingProperty.joinToString("\n"))
                null
            }
        }
    }

    public override fun toJson(
        writer: JsonWriter,
        value: InternationalTripRequestDto?,
    ) {
        when (value) {
            // A null DTO is rejected here; a caller that needs to write null must wrap the adapter
            // with nullSafe().
            null -> throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            else -> {
                // Every key, b2bData included, is named in the same fixed order even when its
                // value is null; how that null appears is left to the field adapter and the
                // writer.
                writer.beginObject()
                writer.name("tripId")
                stringAdapter.toJson(writer, value.tripId)
                writer.name("purchaseSessionId")
                stringAdapter.toJson(writer, value.purchaseSessionId)
                writer.name("travelers")
                travelersAdapter.toJson(writer, value.travelers)
                writer.name("tripType")
                tripTypeAdapter.toJson(writer, value.tripType)
                writer.name("b2bData")
                b2bDataAdapter.toJson(writer, value.b2bData)
                writer.endObject()
            }
        }
    }

    /**
     * @return the object as String.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(${"InternationalTripRequestDto"})"
}
