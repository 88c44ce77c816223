/*
 * Moshi adapter that reads and writes PlaceDto as a JSON object. fromJson scans the keys once,
 * matches each by its index in options and delegates to that field's adapter. displayName,
 * placeType and coordinates are required, while identifier and icon may be null or absent. Errors
 * are gathered in errorMessage while reading and checked only after endObject, so one payload can
 * report several faults in a single JsonDataException. toJson writes all five keys in declaration
 * order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.PlaceType
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibPlaces

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlaceDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaceDto>() {

    /**
     * selectName returns indexes 0 to 4 in this list's order, and the when branches below are
     * keyed to them.
     */
    private val options = JsonReader.Options.of("displayName", "identifier", "placeType", "coordinates", "icon")
    private val displayNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayName")
    /**
     * Typed as nullable so that identifier, unlike displayName, can carry a JSON null through.
     */
    private val identifierAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "identifier")
    private val placeTypeAdapter: JsonAdapter<PlaceType> = moshi.adapter(PlaceType::class.java, emptySet(), "placeType")
    private val coordinatesAdapter: JsonAdapter<CoordinatesDto> = moshi.adapter(CoordinatesDto::class.java, emptySet(), "coordinates")
    private val iconAdapter: JsonAdapter<IconLibPlaces?> = moshi.adapter(IconLibPlaces::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): PlaceDto? {
        reader.beginObject()
        var displayName: String? = null
        // Each Set flag records that a required key arrived as an explicit null and was already
        // reported. The checks after the loop then do not also report it as missing.
        var displayNameSet = false
        var identifier: String? = null
        var placeType: PlaceType? = null
        var placeTypeSet = false
        var coordinates: CoordinatesDto? = null
        var coordinatesSet = false
        var icon: IconLibPlaces? = null
        var errorMessage: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val displayNameValue = displayNameAdapter.fromJson(reader)
                    if (displayNameValue == null) {
                        errorMessage = JsonErrors.unexpectedNull(
                            "displayName",
                            "displayName",
                            reader,
                            errorMessage
                        )
                        displayNameSet = true
                    } else {
                        displayName = displayNameValue
                    }
                }
                // identifier is optional: null and absent both leave null, and neither calls
                // JsonErrors.
                1 -> identifier = identifierAdapter.fromJson(reader)
                2 -> {
                    val placeTypeValue = placeTypeAdapter.fromJson(reader)
                    if (placeTypeValue == null) {
                        errorMessage = JsonErrors.unexpectedNull(
                            "placeType",
                            "placeType",
                            reader,
                            errorMessage
                        )
                        placeTypeSet = true
                    } else {
                        placeType = placeTypeValue
                    }
                }
                3 -> {
                    val coordinatesValue = coordinatesAdapter.fromJson(reader)
                    if (coordinatesValue == null) {
                        errorMessage = JsonErrors.unexpectedNull(
                            "coordinates",
                            "coordinates",
                            reader,
                            errorMessage
                        )
                        coordinatesSet = true
                    } else {
                        coordinates = coordinatesValue
                    }
                }
                // icon likewise stays null, with no error, when it is absent or null.
                4 -> icon = iconAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both name and value keeps the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked case: {"displayName":null,"coordinates":{...}} arrives here with displayNameSet
        // true and placeType never seen. displayName is skipped here, and placeType gets a
        // missingProperty call below after the unexpectedNull result.
        if (!displayNameSet) {
            if (displayName == null) {
                errorMessage = JsonErrors.missingProperty(
                    "displayName",
                    "displayName",
                    reader,
                    errorMessage
                )
            }
        }
        if (!placeTypeSet) {
            if (placeType == null) {
                errorMessage = JsonErrors.missingProperty(
                    "placeType",
                    "placeType",
                    reader,
                    errorMessage
                )
            }
        }
        if (!coordinatesSet) {
            if (coordinates == null) {
                errorMessage = JsonErrors.missingProperty(
                    "coordinates",
                    "coordinates",
                    reader,
                    errorMessage
                )
            }
        }
        // The three !! hold because each required field left null has gone through a JsonErrors
        // call: missingProperty when absent, unexpectedNull when null.
        if (errorMessage.isEmpty()) {
            return PlaceDto(
                displayName = displayName!!,
                identifier = identifier,
                placeType = placeType!!,
                coordinates = coordinates!!,
                icon = icon
            )
        }
        // Gathered messages are joined one per line into one exception.
        throw JsonDataException(errorMessage.joinToString(separator = "\n"))
    }

    /**
     * identifier and icon are passed to their adapters even when null, and the writer's
     * null-serialization setting decides whether those keys appear.
     */
    override fun toJson(writer: JsonWriter, value: PlaceDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        displayNameAdapter.toJson(writer, value.displayName)
        writer.name("identifier")
        identifierAdapter.toJson(writer, value.identifier)
        writer.name("placeType")
        placeTypeAdapter.toJson(writer, value.placeType)
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value.coordinates)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlaceDto)"

}
