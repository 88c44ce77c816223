/*
 * Decodes and encodes DeckDto.BookableDeckDto as a JSON object with three required fields:
 * deckLevel, deckImages and places. fromJson reads each known name into a nullable local through
 * that field's own delegate adapter and skips unknown names. It records null values and absent
 * fields in errorSet. If anything was recorded, it throws one JsonDataException with the messages
 * joined by newlines; otherwise it builds the DTO. toJson emits the same three names in order and
 * throws on a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.cyletec.LocationType2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DeckDto_BookableDeckDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeckDto.BookableDeckDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("deckLevel", "deckImages", "places")
    private val deckLevelAdapter = moshi.adapter<LocationType2>(LocationType2::class.java, emptySet(), "deckLevel")
    private val deckImagesAdapter = moshi.adapter<DeckImagesDto>(DeckImagesDto::class.java, emptySet(), "deckImages")
    /**
     * Types.newParameterizedType keeps the element type, so Moshi supplies a list adapter that
     * decodes each element as a CoachPlaceDto rather than as a raw map.
     */
    private val placesAdapter = moshi.adapter<List<CoachPlaceDto>>(Types.newParameterizedType(List::class.java, CoachPlaceDto::class.java), emptySet(), "places")

    override fun fromJson(reader: JsonReader): DeckDto.BookableDeckDto? {
        reader.beginObject()
        var deckLevel: LocationType2? = null
        var deckLevelSet = false
        var deckImages: DeckImagesDto? = null
        var deckImagesSet = false
        var places: List<CoachPlaceDto>? = null
        var placesSet = false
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
                    deckImages = deckImagesAdapter.fromJson(reader) ?: run {
                        errorSet = JsonErrors.unexpectedNull("deckImages", "deckImages", reader, errorSet)
                        // The flag prevents a second, missing-field error for deckImages. The
                        // result keeps any value read from an earlier deckImages key.
                        deckImagesSet = true
                        deckImages
                    }

                2 ->
                    places = placesAdapter.fromJson(reader) ?: run {
                        errorSet = JsonErrors.unexpectedNull("places", "places", reader, errorSet)
                        placesSet = true
                        places
                    }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // properties already reported as null are not reported as missing as well
        if (!deckLevelSet && (deckLevel == null)) errorSet = JsonErrors.missingProperty("deckLevel", "deckLevel", reader, errorSet)
        if (!deckImagesSet && (deckImages == null)) errorSet = JsonErrors.missingProperty("deckImages", "deckImages", reader, errorSet)
        if (!placesSet && (places == null)) errorSet = JsonErrors.missingProperty("places", "places", reader, errorSet)
        return if (errorSet.size != 0) {
            throw JsonDataException(errorSet.joinToString("\n"))
            null
        } else {
            // Constructing BookableDeckDto also sorts places into sortedPlaces, so each successful
            // decode costs one sort of the list.
            DeckDto.BookableDeckDto(
                    deckLevel = deckLevel!!,
                    deckImages = deckImages!!,
                    places = places!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DeckDto.BookableDeckDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("deckLevel")
            deckLevelAdapter.toJson(writer, value.deckLevel)
            writer.name("deckImages")
            deckImagesAdapter.toJson(writer, value.deckImages)
            writer.name("places")
            // Only places is written, not sortedPlaces, so a round trip keeps the order that was
            // received.
            placesAdapter.toJson(writer, value.places)
            writer.endObject()
        }
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(DeckDto.BookableDeckDto)"
}
