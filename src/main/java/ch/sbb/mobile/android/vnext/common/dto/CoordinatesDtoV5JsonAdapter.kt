/*
 * Converts CoordinatesDtoV5 to and from a JSON object with two required numbers, longitude and
 * latitude. fromJson reads every key, records an error for each field that is null or absent, and
 * throws one JsonDataException joining the messages with newlines; otherwise it builds the DTO.
 * toJson writes longitude first, then latitude.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class CoordinatesDtoV5JsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoordinatesDtoV5>() {
    /**
     * Index 0 selects longitude and 1 selects latitude in the when below; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("longitude", "latitude")

    /**
     * One adapter instance serves both coordinates, since both are Double.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "longitude")

    override fun toString(): String = "GeneratedJsonAdapter(CoordinatesDtoV5)"

    override fun fromJson(reader: JsonReader): CoordinatesDtoV5 {
        // Null and missing values are collected and reported together after reading.
        var errors: Set<String?> = emptySet()
        var longitude: Double? = null
        var latitude: Double? = null
        // These flags keep an explicit null from also being reported as missing.
        var longitudeWasNull = false
        var latitudeWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("longitude", "longitude", reader).message
                        longitudeWasNull = true
                    } else {
                        longitude = value
                    }
                }

                1 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("latitude", "latitude", reader).message
                        latitudeWasNull = true
                    } else {
                        latitude = value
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

        // Example: {"latitude":47.0} leaves longitude null with no null flag, so only a missing
        // longitude is reported.
        if (!longitudeWasNull && longitude == null) {
            errors = errors + Util.missingProperty("longitude", "longitude", reader).message
        }
        if (latitude == null && !latitudeWasNull) {
            errors = errors + Util.missingProperty("latitude", "latitude", reader).message
        }
        // With both fields null, as in {"longitude":null,"latitude":null}, the message has two
        // lines, one per field.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // With no errors recorded, both values were set, so these assertions hold.
        return CoordinatesDtoV5(
            longitude = longitude!!,
            latitude = latitude!!
        )
    }

    override fun toJson(writer: JsonWriter, value: CoordinatesDtoV5?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.endObject()
    }
}
