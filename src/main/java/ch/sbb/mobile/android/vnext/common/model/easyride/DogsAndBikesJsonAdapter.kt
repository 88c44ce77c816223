/*
 * Converts DogsAndBikes to and from a JSON object with the keys dogs and bikes, reading and
 * writing both through one Moshi Int adapter. When reading, every null or missing field is added
 * to one error set, and a single JsonDataException then lists all of them, so one bad payload
 * reports all its problems at once. Writing throws when given a null value instead of emitting
 * JSON null.
 */
package ch.sbb.mobile.android.vnext.common.model.easyride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException

/**
 * Reads and writes [DogsAndBikes] as JSON.
 */
class DogsAndBikesJsonAdapter(moshi: Moshi) : JsonAdapter<DogsAndBikes>() {
    /**
     * The index of each name matches a branch in fromJson: 0 is dogs, 1 is bikes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dogs", "bikes")

    /**
     * A primitive int adapter, used for both fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "dogs")

    override fun toString(): String = "GeneratedJsonAdapter(DogsAndBikes)"

    override fun fromJson(reader: JsonReader): DogsAndBikes? {
        var dogs: Int? = null
        // Set when dogs was present but null, so the missing-property check after the loop does
        // not add a second error for the same key.
        var dogsBreached = false
        var bikes: Int? = null
        var bikesBreached = false
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> reader.skipName().also { reader.skipValue() }
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("dogs", "dogs", reader, errors)
                        dogsBreached = true
                    } else {
                        dogs = value
                    }
                }
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("bikes", "bikes", reader, errors)
                        bikesBreached = true
                    } else {
                        bikes = value
                    }
                }
            }
        }
        reader.endObject()
        // Example: for {"dogs": 1}, bikes stays null without a breach, so one missing-property
        // error is added and the throw below fires.
        if (!dogsBreached && dogs == null) errors = JsonErrors.missingProperty("dogs", "dogs", reader, errors)
        if (!bikesBreached && bikes == null) errors = JsonErrors.missingProperty("bikes", "bikes", reader, errors)
        return if (errors.size == 0) {
            DogsAndBikes(
                dogs = dogs!!,
                bikes = bikes!!
            )
        } else {
            throw JsonDataException(errors.joinToString(separator = "\n"))
            return null
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DogsAndBikes?) {
        when (value) {
            null -> throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            else -> {
                writer.beginObject()
                writer.name("dogs")
                intAdapter.toJson(writer, value.dogs)
                writer.name("bikes")
                intAdapter.toJson(writer, value.bikes)
                writer.endObject()
            }
        }
    }
}
