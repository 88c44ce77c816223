/*
 * Converts DepartureBoardDto to and from JSON, with both properties required. fromJson reads the
 * two keys in any order and ignores unknown keys. It gathers null or missing errors in a set and
 * throws them together after the object ends. Each departure is decoded by the List adapter, which
 * passes every element to the adapter Moshi supplies for DepartureBoardDepartureDto.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

public class DepartureBoardDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DepartureBoardDto>() {
    /**
     * Index 0 is nearestDepartureStationName and 1 is departures, matching the when branches
     * below.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("nearestDepartureStationName", "departures")

    public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "nearestDepartureStationName")

    /**
     * Parameterized List type; an exception thrown while decoding any single departure propagates
     * out of this call uncaught, failing the whole board.
     */
    public val departuresAdapter:
            JsonAdapter<List<DepartureBoardDepartureDto>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, DepartureBoardDepartureDto::class.java), emptySet(), "departures")

    public override fun toString(): String = "GeneratedJsonAdapter(DepartureBoardDto)"

    public override fun fromJson(reader: JsonReader): DepartureBoardDto? {
        var nearestDepartureStationName: String? = null
        var departures: List<DepartureBoardDepartureDto>? = null
        var invalidityErrorMessage: Set<String> = emptySet<String>()
        var nearestDepartureStationName_Missing = 0
        var departures_Missing = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null records an unexpected-null error and sets the flag, so the
                    // later missing check skips this field.
                    nearestDepartureStationName = stringAdapter.fromJson(reader) ?: run {
                        invalidityErrorMessage = JsonErrors.unexpectedNull("nearestDepartureStationName",
                                "nearestDepartureStationName", reader, invalidityErrorMessage)
                        nearestDepartureStationName_Missing = 1
                        nearestDepartureStationName
                    }
                }

                1 -> {
                    departures = departuresAdapter.fromJson(reader) ?: run {
                        invalidityErrorMessage = JsonErrors.unexpectedNull("departures",
                                "departures", reader, invalidityErrorMessage)
                        departures_Missing = 1
                        departures
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"departures":[]} leaves nearestDepartureStationName null with its flag at 0,
        // so a missing-property error is added and the call throws; an empty departures list by
        // itself is accepted.
        if (nearestDepartureStationName_Missing == 0 && nearestDepartureStationName == null) {
            invalidityErrorMessage = JsonErrors.missingProperty("nearestDepartureStationName",
                    "nearestDepartureStationName", reader, invalidityErrorMessage)
        }
        if (departures_Missing == 0 && departures == null) {
            invalidityErrorMessage = JsonErrors.missingProperty("departures", "departures", reader,
                    invalidityErrorMessage)
        }
        if (!invalidityErrorMessage.isEmpty()) {
            throw JsonDataException(invalidityErrorMessage.joinToString("\n"))
            return null
        }
        // Both !! rely on each null path having added an error, and the set was empty.
        return DepartureBoardDto(nearestDepartureStationName!!, departures!!)
    }

    public override fun toJson(writer: JsonWriter, value_: DepartureBoardDto?) {
        // A null DTO is rejected; wrap the adapter with nullSafe() to write null.
        val value = value_ ?: run { throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("nearestDepartureStationName")
        stringAdapter.toJson(writer, value.nearestDepartureStationName)
        writer.name("departures")
        departuresAdapter.toJson(writer, value.departures)
        writer.endObject()
    }
}
