/*
 * Maps JSON objects with longitude and latitude onto CoordinatesDto and back for Moshi. Reading
 * matches each key against the option list and decodes both values through one shared Double
 * adapter. Other keys are ignored, and null or absent fields are collected as errors. If there are
 * any errors, a single JsonDataException is thrown. Writing emits longitude and then latitude, and
 * it rejects a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CoordinatesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Any>() {

    /**
     * The order here fixes the branch numbers below: longitude is 0 and latitude is 1, and a key
     * not in this list yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("longitude", "latitude")

    private val doubleAdapter: JsonAdapter<Any> =
        moshi.adapter(Double::class.java, emptySet(), "longitude")

    override fun toString(): String = "GeneratedJsonAdapter(CoordinatesDto)"

    override fun fromJson(reader: JsonReader): Any? {
        var errors: Set<*> = emptySet<String>()
        reader.beginObject()
        var longitude: Double? = null
        var longitudeWasNull = false
        var latitude: Double? = null
        var latitudeWasNull = false
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, but an error from an earlier
                    // null stays, so {"longitude":null,"longitude":7.4,"latitude":46.9} still
                    // fails.
                    longitude = doubleAdapter.fromJson(reader) as Double?
                    if (longitude == null) {
                        val updatedErrors = JsonErrors.unexpectedNull(
                            "longitude",
                            "longitude",
                            reader,
                            errors)
                        // The flag keeps the missing-property check from reporting this field a
                        // second time.
                        longitudeWasNull = true
                        errors = updatedErrors
                    }
                }
                1 -> {
                    latitude = doubleAdapter.fromJson(reader) as Double?
                    if (latitude == null) {
                        val updatedErrors = JsonErrors.unexpectedNull(
                            "latitude",
                            "latitude",
                            reader,
                            errors)
                        latitudeWasNull = true
                        errors = updatedErrors
                    }
                }
            }
        }
        reader.endObject()
        // Only keys never seen reach this check; {"longitude":7.4} produces a single error, for
        // latitude.
        if (!longitudeWasNull && longitude == null) {
            val updatedErrors = JsonErrors.missingProperty(
                "longitude",
                "longitude",
                reader,
                errors)
            errors = updatedErrors
        }
        if (!latitudeWasNull && latitude == null) {
            val updatedErrors = JsonErrors.missingProperty(
                "latitude",
                "latitude",
                reader,
                errors)
            errors = updatedErrors
        }
        // Both !! are sound, because no errors means both coordinates were read as non-null.
        if (errors.isEmpty()) {
            return CoordinatesDto(
                longitude = longitude!!,
                latitude = latitude!!,
            )
        } else {
            throw JsonDataException(errors.joinToString(separator = "\n"))
            return null
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Any?,
    ) {
        // A null value is refused; callers must wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // A value that is not a CoordinatesDto fails this cast with ClassCastException before
            // anything is written.
            val coordinates = value_ as CoordinatesDto
            writer.beginObject()
            writer.name("longitude")
            doubleAdapter.toJson(writer, coordinates.longitude)
            writer.name("latitude")
            doubleAdapter.toJson(writer, coordinates.latitude)
            writer.endObject()
            return
        }
    }
}
