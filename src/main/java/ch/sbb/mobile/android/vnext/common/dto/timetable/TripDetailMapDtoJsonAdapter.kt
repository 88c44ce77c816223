/*
 * Converts a TripDetailMapDto to and from a JSON object with the keys "cards" and "accessMode".
 * fromJson reads the keys in any order, skips unknown names and gathers errors into a set that is
 * thrown as one JsonDataException after the object is closed. "cards" must be present and
 * non-null. "accessMode" must not be an explicit null, but when the key is absent it falls back to
 * AccessMode.WALK. A bit mask records whether the key was seen, and that mask picks between the
 * two construction paths at the end. toJson writes both keys and rejects a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardDto
import ch.sbb.mobile.android.vnext.common.model.AccessMode
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class TripDetailMapDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TripDetailMapDto>() {
    /**
     * The indices returned by selectName follow this order: 0 cards, 1 accessMode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cards", "accessMode")

    private val cardsAdapter: JsonAdapter<List<JourneyCompanionCardDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            JourneyCompanionCardDto::class.java), emptySet(), "cards")

    private val accessModeAdapter: JsonAdapter<AccessMode> =
        moshi.adapter(AccessMode::class.java, emptySet(), "accessMode")

    override fun fromJson(reader: JsonReader): TripDetailMapDto? {
        var cards: List<JourneyCompanionCardDto>? = null
        var accessMode: AccessMode? = null
        var errorSet: Set<String> = emptySet()
        reader.beginObject()
        var missingCards = false
        // All bits start set; bit value 2 stays set for as long as no "accessMode" key has been
        // read.
        var bitField0_ = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cards = cardsAdapter.fromJson(reader)
                    if (cards == null) {
                        errorSet = JsonErrors.unexpectedNull(
                            "cards",
                            "cards", reader, errorSet
                        )
                        // Only cards has a flag here, because only cards is checked for absence
                        // after the loop; accessMode gets a default instead.
                        missingCards = true
                    }
                }
                1 -> {
                    accessMode = accessModeAdapter.fromJson(reader)
                    if (accessMode == null) {
                        errorSet = JsonErrors.unexpectedNull(
                            "accessMode",
                            "accessMode", reader, errorSet
                        )
                    }
                    // Clearing bit value 2 marks accessMode as seen: -1 and -3 gives -3. This
                    // happens even when the value was null, and that case has already recorded an
                    // error.
                    bitField0_ = bitField0_ and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!missingCards && cards == null) {
            errorSet = JsonErrors.missingProperty("cards", "cards",
                reader, errorSet)
        }
        if (errorSet.isNotEmpty()) {
            throw JsonDataException(errorSet.joinToString("\n"))
            return null
        }
        // -3 means the key was read, so the decoded value is used as is; otherwise the mask is
        // still -1, and since -1 and 2 is 2, the else branch substitutes WALK.
        return if (bitField0_ == -3) {
            TripDetailMapDto(
                cards = cards!!,
                accessMode = accessMode!!,
            )
        } else {
            var tmp_accessMode = accessMode
            // Reached only when "accessMode" never appeared, so the default fills the gap and the
            // non-null assertion below holds.
            if (bitField0_ and 2 != 0) tmp_accessMode = AccessMode.WALK
            TripDetailMapDto(
                cards = cards!!,
                accessMode = tmp_accessMode!!,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TripDetailMapDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("cards")
        cardsAdapter.toJson(writer, value.cards)
        writer.name("accessMode")
        accessModeAdapter.toJson(writer, value.accessMode)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(TripDetailMapDto)"
}
