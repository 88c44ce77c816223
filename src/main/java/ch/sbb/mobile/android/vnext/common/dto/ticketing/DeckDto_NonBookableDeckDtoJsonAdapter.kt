/*
 * Converts DeckDto.NonBookableDeckDto to and from JSON, where deckLevel is required and deckImages
 * is optional. Only deckLevel goes through the null and missing checks that feed errorSet and the
 * final JsonDataException. deckImages takes whatever its nullable adapter returns. Unknown names
 * are skipped, and toJson writes both names in order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.cyletec.LocationType2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DeckDto_NonBookableDeckDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeckDto.NonBookableDeckDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("deckLevel", "deckImages")
    private val deckLevelAdapter = moshi.adapter<LocationType2>(LocationType2::class.java, emptySet(), "deckLevel")
    /**
     * The adapter is typed DeckImagesDto? to match the nullable property; its result, null
     * included, is stored without any check.
     */
    private val deckImagesAdapter = moshi.adapter<DeckImagesDto?>(DeckImagesDto::class.java, emptySet(), "deckImages")

    override fun fromJson(reader: JsonReader): DeckDto.NonBookableDeckDto? {
        reader.beginObject()
        var deckLevel: LocationType2? = null
        var deckLevelSet = false
        var deckImages: DeckImagesDto? = null
        var errorSet: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    deckLevel = deckLevelAdapter.fromJson(reader) ?: run {
                        errorSet = JsonErrors.unexpectedNull("deckLevel", "deckLevel", reader, errorSet)
                        deckLevelSet = true
                        deckLevel
                    }

                1 ->
                    deckImages = deckImagesAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // a property already reported as null is not reported as missing as well
        if (!deckLevelSet && (deckLevel == null)) errorSet = JsonErrors.missingProperty("deckLevel", "deckLevel", reader, errorSet)
        return if (errorSet.size != 0) {
            throw JsonDataException(errorSet.joinToString("\n"))
            null
        } else {
            // deckImages is passed without !! because the constructor accepts null.
            DeckDto.NonBookableDeckDto(
                    deckLevel = deckLevel!!,
                    deckImages = deckImages
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DeckDto.NonBookableDeckDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("deckLevel")
            deckLevelAdapter.toJson(writer, value.deckLevel)
            writer.name("deckImages")
            // The name is written even when deckImages is null, and the delegate adapter handles
            // the null value.
            deckImagesAdapter.toJson(writer, value.deckImages)
            writer.endObject()
        }
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(DeckDto.NonBookableDeckDto)"
}
