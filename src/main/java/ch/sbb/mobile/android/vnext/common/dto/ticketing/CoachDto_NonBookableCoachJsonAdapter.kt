/*
 * Converts a JSON object to and from CoachDto.NonBookableCoach with Moshi. fromJson matches each
 * key to an index in options, reads the value with that field's adapter, and gathers messages for
 * the four required fields rather than stopping at the first one. Once the object ends, it throws
 * one JsonDataException if any messages were recorded; otherwise it builds the coach. toJson
 * writes all five keys and refuses a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * GeneratedJsonAdapter for CoachDto.NonBookableCoach
 */
class CoachDto_NonBookableCoachJsonAdapter(moshi: Moshi) : JsonAdapter<CoachDto.NonBookableCoach>() {
    /**
     * selectName returns each name's position in this list, so the when branches in fromJson must
     * stay numbered in this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("coachNumber", "roundedEnds", "trainFormationAccessibilityText", "trainFormationType", "decks")
    val coachNumberAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "coachNumber")
    val roundedEndsAdapter: JsonAdapter<RoundedEnds> = moshi.adapter<RoundedEnds>(RoundedEnds::class.java, emptySet(), "roundedEnds")
    val trainFormationAccessibilityTextAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "trainFormationAccessibilityText")
    val trainFormationTypeAdapter: JsonAdapter<TrainFormationType> = moshi.adapter<TrainFormationType>(TrainFormationType::class.java, emptySet(), "trainFormationType")
    /**
     * Built from a parameterized List type so that each element goes through Moshi's adapter for
     * DeckDto.NonBookableDeckDto.
     */
    val decksAdapter: JsonAdapter<List<DeckDto.NonBookableDeckDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, DeckDto.NonBookableDeckDto::class.java), emptySet(), "decks")

    override fun fromJson(reader: JsonReader): CoachDto.NonBookableCoach? {
        reader.beginObject()
        // Gathers messages across all fields. Each JsonErrors call returns the set that replaces
        // this one, and the messages are joined by newlines at the end.
        var _errorMessages = setOf<String>()
        var coachNumber: String? = null
        var roundedEnds: RoundedEnds? = null
        // Set flags turn true only when a key held an explicit null. That null is already
        // reported, so the check after the loop skips the field instead of also adding a
        // missing-property message.
        var roundedEndsSet = false
        var trainFormationAccessibilityText: String? = null
        var trainFormationAccessibilityTextSet = false
        var trainFormationType: TrainFormationType? = null
        var trainFormationTypeSet = false
        var decks: List<DeckDto.NonBookableDeckDto>? = null
        var decksSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // coachNumber has no check or flag: a JSON null or an absent key both leave it
                    // null.
                    coachNumber = coachNumberAdapter.fromJson(reader)
                }
                1 -> {
                    // A repeated key overwrites the value, but a null read earlier keeps its
                    // message and flag, so a null followed by a valid value still fails.
                    roundedEnds = roundedEndsAdapter.fromJson(reader)
                    if (roundedEnds == null) {
                        _errorMessages = JsonErrors.unexpectedNull("roundedEnds", "roundedEnds", reader, _errorMessages)
                        roundedEndsSet = true
                    }
                }
                2 -> {
                    trainFormationAccessibilityText = trainFormationAccessibilityTextAdapter.fromJson(reader)
                    if (trainFormationAccessibilityText == null) {
                        _errorMessages = JsonErrors.unexpectedNull("trainFormationAccessibilityText", "trainFormationAccessibilityText", reader, _errorMessages)
                        trainFormationAccessibilityTextSet = true
                    }
                }
                3 -> {
                    trainFormationType = trainFormationTypeAdapter.fromJson(reader)
                    if (trainFormationType == null) {
                        _errorMessages = JsonErrors.unexpectedNull("trainFormationType", "trainFormationType", reader, _errorMessages)
                        trainFormationTypeSet = true
                    }
                }
                4 -> {
                    decks = decksAdapter.fromJson(reader)
                    if (decks == null) {
                        _errorMessages = JsonErrors.unexpectedNull("decks", "decks", reader, _errorMessages)
                        decksSet = true
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped; unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!roundedEndsSet && roundedEnds == null) {
           _errorMessages =  JsonErrors.missingProperty("roundedEnds", "roundedEnds", reader, _errorMessages)
        }
        if (!trainFormationAccessibilityTextSet && trainFormationAccessibilityText == null) {
           _errorMessages =  JsonErrors.missingProperty("trainFormationAccessibilityText", "trainFormationAccessibilityText", reader, _errorMessages)
        }
        if (!trainFormationTypeSet && trainFormationType == null) {
           _errorMessages =  JsonErrors.missingProperty("trainFormationType", "trainFormationType", reader, _errorMessages)
        }
        // Example: an object holding every key but decks leaves decks null and decksSet false, so
        // it gets exactly one message, from this check.
        if (!decksSet && decks == null) {
           _errorMessages =  JsonErrors.missingProperty("decks", "decks", reader, _errorMessages)
        }
        // Any recorded message stops construction, which is what lets the !! assertions below hold
        // for each required field.
        if(_errorMessages.isNotEmpty()) {
            throw JsonDataException(_errorMessages.joinToString(separator = "\n"))
            return null
        }
        return CoachDto.NonBookableCoach(
            coachNumber = coachNumber,
            roundedEnds = roundedEnds!!,
            trainFormationAccessibilityText = trainFormationAccessibilityText!!,
            trainFormationType = trainFormationType!!,
            decks = decks!!
        )
    }

    override fun toJson(writer: JsonWriter, value: CoachDto.NonBookableCoach?) {
        // Null is refused rather than written; wrap the adapter with nullSafe() to emit JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        // coachNumber is written even when null, passed unchanged to its adapter.
        writer.name("coachNumber")
        coachNumberAdapter.toJson(writer, value.coachNumber)
        writer.name("roundedEnds")
        roundedEndsAdapter.toJson(writer, value.roundedEnds)
        writer.name("trainFormationAccessibilityText")
        trainFormationAccessibilityTextAdapter.toJson(writer, value.trainFormationAccessibilityText)
        writer.name("trainFormationType")
        trainFormationTypeAdapter.toJson(writer, value.trainFormationType)
        writer.name("decks")
        decksAdapter.toJson(writer, value.decks)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CoachDto.NonBookableCoach" + ")"
    }
}
