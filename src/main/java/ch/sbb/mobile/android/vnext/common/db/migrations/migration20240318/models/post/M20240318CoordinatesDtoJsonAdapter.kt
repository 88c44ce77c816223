/*
 * Converts M20240318CoordinatesDto to and from a JSON object with the keys longitude and latitude.
 * fromJson walks the object once, matching each key against options and storing its value in a
 * local, and records problems in a set of messages. It builds the DTO only when that set is empty
 * and otherwise throws one JsonDataException listing them. toJson writes both keys in a fixed
 * order and rejects a null value.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.post

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class M20240318CoordinatesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<M20240318CoordinatesDto>() {
    /**
     * Index order here is what selectName returns, so it must match the when branches below: 0 is
     * longitude, 1 is latitude.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "longitude",
        "latitude"
    )

    /**
     * One adapter serves both coordinates, even though it is created with the name longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(),
        "longitude"
    )

    override fun fromJson(reader: JsonReader): M20240318CoordinatesDto? {
        var longitude: Double? = null
        var latitude: Double? = null
        var missingProperties: Set<String> = emptySet()
        reader.beginObject()
        // These flags are set only after a null value has been recorded, so the missing-property
        // check after the loop does not report the same key twice.
        var longitude_isPresent = false
        var latitude_isPresent = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        missingProperties = JsonErrors.unexpectedNull("longitude", "longitude", reader, missingProperties)
                        longitude_isPresent = true
                    }
                }

                1 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    if (latitude == null) {
                        missingProperties = JsonErrors.unexpectedNull("latitude", "latitude", reader, missingProperties)
                        latitude_isPresent = true
                    }
                }

                -1 -> {
                    // For an unknown key, selectName leaves the name unconsumed, so both the name
                    // and its value are skipped. For example,
                    // {"longitude":7.4,"latitude":46.9,"alt":1} ignores alt.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"longitude":7.4} leaves latitude null with no flag set, so one
        // missing-property message is added and the exception below reports it.
        if (!longitude_isPresent && longitude == null) {
            missingProperties = JsonErrors.missingProperty("longitude", "longitude", reader, missingProperties)
        }
        if (!latitude_isPresent && latitude == null) {
            missingProperties = JsonErrors.missingProperty("latitude", "latitude", reader, missingProperties)
        }
        if (missingProperties.size == 0) {
            return M20240318CoordinatesDto(
                longitude = longitude!!,
                latitude = latitude!!
            )
        }
        throw JsonDataException(missingProperties.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: M20240318CoordinatesDto?) {
        if (value != null) {
            writer.beginObject()
            writer.name("longitude")
            doubleAdapter.toJson(writer, value.longitude)
            writer.name("latitude")
            doubleAdapter.toJson(writer, value.latitude)
            writer.endObject()
            return
        }
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String = "GeneratedJsonAdapter(M20240318CoordinatesDto)"
}
