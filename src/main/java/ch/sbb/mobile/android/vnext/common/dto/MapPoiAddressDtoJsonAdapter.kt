/*
 * Moshi adapter that turns a JSON object into a MapPoiAddressDto and back. fromJson reads each key
 * once, requires a non-null city, accepts a null or absent street, and skips unknown keys. A null
 * city and a missing city are reported separately through one error set and a single
 * JsonDataException. toJson writes city then street.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MapPoiAddressDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapPoiAddressDto>() {

    private val options: Options = Options.of("city", "street")

    /**
     * Typed as nullable, so a JSON null for city comes back as null and the branch below can
     * report it.
     */
    private val cityAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "city")

    private val streetAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "street")

    override fun fromJson(reader: JsonReader): MapPoiAddressDto {
        // city stays null until read, and cityWasNull tells an explicit null apart from an absent
        // key, so exactly one message is produced for each case.
        var city: String? = null
        var cityWasNull = false
        var street: String? = null
        val errors = mutableSetOf<String?>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    city = cityAdapter.fromJson(reader)
                    if (city == null) {
                        errors.add(Util.unexpectedNull("city", "city", reader).message)
                        cityWasNull = true
                    }
                }
                1 -> {
                    street = streetAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing message is added only when the key never appeared; an explicit null was
        // already reported inside the loop.
        if (city == null && !cityWasNull) {
            errors.add(Util.missingProperty("city", "city", reader).message)
        }

        if (!errors.isEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The throw above ensures city is non-null here, so the !! cannot fail.
        val result = MapPoiAddressDto(
                city = city!!,
                street = street
        )

        return result
    }


    /**
     * A null value throws instead of writing JSON null; wrap the adapter with nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, value_: MapPoiAddressDto?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        cityAdapter.toJson(writer, value_.city)

        writer.name("street")
        streetAdapter.toJson(writer, value_.street)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MapPoiAddressDto)"
}
