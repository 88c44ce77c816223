/*
 * Converts between a four-key JSON object and InternationalPlaceDto using Moshi. fromJson matches
 * each key through the options table and hands its value to a typed adapter. It gathers every
 * problem into one error set before deciding, so a single failed read reports all null or missing
 * required fields together. displayName, identifier and placeType are required, and coordinates is
 * optional. toJson writes the same four keys in the same order, so its output can be read back by
 * fromJson.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.common.model.InternationalPlaceType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class InternationalPlaceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * selectName returns the index of a name in this table, so the when-branches 0 to 3 in
     * fromJson must stay in step with this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("displayName", "identifier", "placeType", "coordinates")

    /**
     * This adapter reads and writes both displayName and identifier, since both are plain strings.
     */
    val displayNameAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java, emptySet(), "displayName")

    val placeTypeAdapter: JsonAdapter<Any> = moshi.adapter(
        InternationalPlaceType::class.java, emptySet(), "placeType"
    )

    val coordinatesAdapter: JsonAdapter<Any> = moshi.adapter(CoordinatesDto::class.java, emptySet(), "coordinates")

    override fun fromJson(reader: JsonReader): Any? {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var displayName: String? = null
        // Each WasNull flag marks a key that was present with JSON null, so the missing-property
        // check after the loop does not report that key a second time.
        var displayNameWasNull: Boolean = false
        var identifier: String? = null
        var identifierWasNull: Boolean = false
        var placeType: InternationalPlaceType? = null
        var placeTypeWasNull: Boolean = false
        var coordinates: CoordinatesDto? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name and its value
                    // are skipped here and unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }

                0 -> {
                    val result = displayNameAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("displayName", "displayName", reader, errors)
                        displayNameWasNull = true
                    } else {
                        displayName = result as String
                    }
                }

                1 -> {
                    val result = displayNameAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("identifier", "identifier", reader, errors)
                        identifierWasNull = true
                    } else {
                        identifier = result as String
                    }
                }

                2 -> {
                    val result = placeTypeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("placeType", "placeType", reader, errors)
                        placeTypeWasNull = true
                    } else {
                        placeType = result as InternationalPlaceType
                    }
                }

                3 -> {
                    // There is no null check here: an absent key and a JSON null both leave
                    // coordinates null, and the DTO accepts that.
                    coordinates = coordinatesAdapter.fromJson(reader) as CoordinatesDto?
                }
            }
        }
        reader.endObject()
        // These checks fire only for keys that never appeared. For example,
        // {"displayName":"A","placeType":null} adds an unexpected-null entry for placeType and a
        // missing-property entry for identifier, two messages in all.
        if (!displayNameWasNull && displayName == null) {
            errors = JsonErrors.missingProperty("displayName", "displayName", reader, errors)
        }
        if (!identifierWasNull && identifier == null) {
            errors = JsonErrors.missingProperty("identifier", "identifier", reader, errors)
        }
        if (!placeTypeWasNull && placeType == null) {
            errors = JsonErrors.missingProperty("placeType", "placeType", reader, errors)
        }
        // By this point every required field that is still null has been reported through
        // JsonErrors, and the !! below relies on that report leaving errors non-empty.
        return if (errors.size == 0) {
            InternationalPlaceDto(displayName!!, identifier!!, placeType!!, coordinates)
        } else {
            // All collected messages are joined one per line into a single exception.
            throw JsonDataException(errors.joinToString("\n"))
            null
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Any?) {
        // Null input is refused, and callers that need nullable output wrap this adapter with
        // nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // A value of any other type fails this cast with a ClassCastException.
        value as InternationalPlaceDto
        writer.beginObject()
        writer.name("displayName")
        displayNameAdapter.toJson(writer, value.displayName)
        writer.name("identifier")
        displayNameAdapter.toJson(writer, value.identifier)
        writer.name("placeType")
        placeTypeAdapter.toJson(writer, value.placeType)
        // The key is written even when coordinates is null, and the value that follows is left to
        // coordinatesAdapter.
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value.coordinates)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InternationalPlaceDto)"
}
