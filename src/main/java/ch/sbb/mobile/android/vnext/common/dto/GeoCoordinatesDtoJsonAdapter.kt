/*
 * Converts a pair of optional coordinates between JSON and GeoCoordinatesDto, using one BigInteger
 * adapter for both. Either key may be absent, null or repeated, and none of these cases raises an
 * error here. An absent key leaves its property null, and a repeated key keeps the last value.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigInteger

internal class GeoCoordinatesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GeoCoordinatesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("longitude", "latitude")

    /**
     * Construction needs the Moshi instance to provide an adapter for BigInteger; Moshi throws if
     * it has none.
     */
    private val nullableBigIntegerAdapter: JsonAdapter<BigInteger?> =
        moshi.adapter(BigInteger::class.java, emptySet(), "longitude")

    /**
     * Reads one object. Both coordinates start as null, so an empty object {} yields a DTO whose
     * longitude and latitude are both null.
     */
    override fun fromJson(reader: JsonReader): GeoCoordinatesDto {
        var longitude: BigInteger? = null
        var latitude: BigInteger? = null
        var errors = emptySet<String?>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    longitude =
                        nullableBigIntegerAdapter.fromJson(reader)
                }
                1 -> {
                    latitude =
                        nullableBigIntegerAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        return GeoCoordinatesDto(
            longitude = longitude,
            latitude = latitude
        )
    }

    /**
     * Always writes both keys and hands a null coordinate to the BigInteger adapter unchanged; a
     * null DTO is refused.
     */
    override fun toJson(writer: JsonWriter, value: GeoCoordinatesDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("longitude")
        nullableBigIntegerAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        nullableBigIntegerAdapter.toJson(writer, value.latitude)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "GeoCoordinatesDto" + ")"
    }
}
