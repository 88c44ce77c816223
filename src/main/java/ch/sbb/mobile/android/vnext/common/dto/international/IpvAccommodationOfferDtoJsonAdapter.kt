/*
 * Reads and writes IpvAccommodationOfferDto as a JSON object with two optional list fields. Each
 * list goes through an element-typed list adapter taken from the supplied Moshi instance at
 * construction. fromJson walks the object's names once, stores whichever of the two it finds and
 * skips the rest, then builds the DTO, so an absent field stays null. toJson writes both names in
 * a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonDataException

class IpvAccommodationOfferDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IpvAccommodationOfferDto>() {
    /**
     * The positions in this list are the indexes selectName returns, so their order must match the
     * 0 and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("areaPreferences", "seatPreferences")

    private val nullableListOfIpvAreaDtoAdapter: JsonAdapter<List<IpvAreaDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IpvAreaDto::class.java), emptySet(), "areaPreferences")

    private val nullableListOfIpvSeatSelectionDtoAdapter:
        JsonAdapter<List<IpvSeatSelectionDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IpvSeatSelectionDto::class.java), emptySet(), "seatPreferences")

    override fun fromJson(reader: JsonReader): IpvAccommodationOfferDto {
        val errors: Set<String?> = emptySet()
        var areaPreferences: List<IpvAreaDto>? = null
        var seatPreferences: List<IpvSeatSelectionDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> areaPreferences = nullableListOfIpvAreaDtoAdapter.fromJson(reader)
                1 -> seatPreferences = nullableListOfIpvSeatSelectionDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return IpvAccommodationOfferDto(
            areaPreferences,
            seatPreferences,
        )
    }

    /**
     * Writes both keys even when a list is null, and hands that null to the list adapter.
     */
    override fun toJson(writer: JsonWriter, value: IpvAccommodationOfferDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("areaPreferences")
        nullableListOfIpvAreaDtoAdapter.toJson(writer, value.areaPreferences)
        writer.name("seatPreferences")
        nullableListOfIpvSeatSelectionDtoAdapter.toJson(writer, value.seatPreferences)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IpvAccommodationOfferDto)"
}
