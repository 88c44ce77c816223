/*
 * Reads and writes MyRidePriceInformationRequestDto as a JSON object holding a travel class and a
 * list of trip ids, both required. fromJson maps each name through options to its adapter and
 * skips unknown names together with their values. It collects null and missing-field errors and
 * throws them together after endObject. toJson writes travelClass, then tripIds.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JSON adapter for MyRidePriceInformationRequestDto
 */
class MyRidePriceInformationRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MyRidePriceInformationRequestDto>() {

    /**
     * Index 0 is travelClass and index 1 is tripIds, matching the when branches in fromJson. Keep
     * both in step when adding fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "travelClass",
        "tripIds",
    )

    private val travelClassAdapter: JsonAdapter<TravelClass> =
        moshi.adapter(TravelClass::class.java, emptySet(), "travelClass")

    /**
     * Built from a parameterized List<String> type, so Moshi decodes each array element as a
     * String.
     */
    private val tripIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tripIds")

    override fun fromJson(reader: JsonReader): MyRidePriceInformationRequestDto? {
        var errors = emptySet<String>()
        reader.beginObject()
        var travelClass: TravelClass? = null
        // These flags are true only when the key was present with a null value. That field then
        // gets an unexpected-null error and is not flagged a second time as missing.
        var travelClassWasNull = false
        var tripIds: List<String>? = null
        var tripIdsWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = travelClassAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("travelClass", "travelClass", reader, errors)
                        travelClassWasNull = true
                    } else {
                        travelClass = result
                    }
                }
                1 -> {
                    val result = tripIdsAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("tripIds", "tripIds", reader, errors)
                        tripIdsWasNull = true
                    } else {
                        tripIds = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!travelClassWasNull && travelClass == null) {
            errors = JsonErrors.missingProperty("travelClass", "travelClass", reader, errors)
        }
        // An empty array is accepted and gives an empty list; only a null or absent tripIds key
        // produces an error.
        if (!tripIdsWasNull && tripIds == null) {
            errors = JsonErrors.missingProperty("tripIds", "tripIds", reader, errors)
        }
        // With both fields set, errors stays empty and the !! assertions hold. For example,
        // {"tripIds":[]} on its own ends with a missing-property error for travelClass and a
        // thrown JsonDataException.
        return if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
            null
        } else MyRidePriceInformationRequestDto(
            travelClass = travelClass!!,
            tripIds = tripIds!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: MyRidePriceInformationRequestDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("travelClass")
        travelClassAdapter.toJson(writer, value.travelClass)
        writer.name("tripIds")
        tripIdsAdapter.toJson(writer, value.tripIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyRidePriceInformationRequestDto)"
}
