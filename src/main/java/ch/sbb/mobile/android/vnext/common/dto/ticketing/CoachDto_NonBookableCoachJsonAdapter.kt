package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.BundleUtils
import com.cyletec.ErrorThrower
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapterFactory
import com.cyletec.JsonOptions
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.NoneValue
import com.cyletec.NullValueErrors
import com.cyletec.TypeTokenFactory

/**
 * GeneratedJsonAdapter for CoachDto.NonBookableCoach
 */
class CoachDto_NonBookableCoachJsonAdapter(moshi: JsonAdapterFactory) : JsonAdapter<CoachDto.NonBookableCoach>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches below depend
     * on this order. Append new keys; reordering would send values to the wrong fields.
     */
    val options: JsonOptions = JsonOptions.of("coachNumber", "roundedEnds", "trainFormationAccessibilityText", "trainFormationType", "decks")
    /**
     * coachNumber is the only optional field. It has no Set flag and no missing-key check, so an
     * absent key and an explicit null both leave it null.
     */
    val coachNumberAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, NoneValue, "coachNumber")
    val roundedEndsAdapter: JsonAdapter<RoundedEnds> = moshi.adapter<RoundedEnds>(RoundedEnds::class.java, NoneValue, "roundedEnds")
    val trainFormationAccessibilityTextAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, NoneValue, "trainFormationAccessibilityText")
    val trainFormationTypeAdapter: JsonAdapter<TrainFormationType> = moshi.adapter<TrainFormationType>(TrainFormationType::class.java, NoneValue, "trainFormationType")
    val decksAdapter: JsonAdapter<List<DeckDto.NonBookableDeckDto>> = moshi.adapter(TypeTokenFactory.newParameterized(List::class.java, DeckDto.NonBookableDeckDto::class.java), NoneValue, "decks")

    /**
     * Every field except coachNumber is required. A null value or a missing key adds a message,
     * and all messages are collected before a single failure.
     */
    override fun read(reader: JsonReader): CoachDto.NonBookableCoach? {
        reader.beginObject()
        var _errorMessages = setOf<String>()
        var coachNumber: String? = null
        var roundedEnds: RoundedEnds? = null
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
                    coachNumber = coachNumberAdapter.read(reader)
                }
                1 -> {
                    roundedEnds = roundedEndsAdapter.read(reader)
                    // The Set flag records that this field already has a message, so the check
                    // after the loop does not add a second one for it.
                    if (roundedEnds == null) {
                        _errorMessages = BundleUtils.errorSetWithMessage("roundedEnds", "roundedEnds", reader, _errorMessages)
                        roundedEndsSet = true
                    }
                }
                2 -> {
                    trainFormationAccessibilityText = trainFormationAccessibilityTextAdapter.read(reader)
                    if (trainFormationAccessibilityText == null) {
                        _errorMessages = BundleUtils.errorSetWithMessage("trainFormationAccessibilityText", "trainFormationAccessibilityText", reader, _errorMessages)
                        trainFormationAccessibilityTextSet = true
                    }
                }
                3 -> {
                    trainFormationType = trainFormationTypeAdapter.read(reader)
                    if (trainFormationType == null) {
                        _errorMessages = BundleUtils.errorSetWithMessage("trainFormationType", "trainFormationType", reader, _errorMessages)
                        trainFormationTypeSet = true
                    }
                }
                4 -> {
                    decks = decksAdapter.read(reader)
                    if (decks == null) {
                        _errorMessages = BundleUtils.errorSetWithMessage("decks", "decks", reader, _errorMessages)
                        decksSet = true
                    }
                }
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // payload do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks after the loop cover required keys that never appeared in the object.
        if (!roundedEndsSet && roundedEnds == null) {
           _errorMessages =  BundleUtils.errorSetFromMessage("roundedEnds", "roundedEnds", reader, _errorMessages)
        }
        if (!trainFormationAccessibilityTextSet && trainFormationAccessibilityText == null) {
           _errorMessages =  BundleUtils.errorSetFromMessage("trainFormationAccessibilityText", "trainFormationAccessibilityText", reader, _errorMessages)
        }
        if (!trainFormationTypeSet && trainFormationType == null) {
           _errorMessages =  BundleUtils.errorSetFromMessage("trainFormationType", "trainFormationType", reader, _errorMessages)
        }
        if (!decksSet && decks == null) {
           _errorMessages =  BundleUtils.errorSetFromMessage("decks", "decks", reader, _errorMessages)
        }
        // Messages are joined with newlines so every bad field is reported in one failure. If fail
        // returns, null is returned instead of a partly built object.
        if(_errorMessages.isNotEmpty()) {
            ErrorThrower.fail(_errorMessages.joinToString(separator = "\n"))
            return null
        }
        // The !! casts cannot throw here. An empty message set means every required field was read
        // as non-null. With a duplicate key the last value wins, but an earlier null still leaves
        // its message.
        return CoachDto.NonBookableCoach(
            coachNumber = coachNumber,
            roundedEnds = roundedEnds!!,
            trainFormationAccessibilityText = trainFormationAccessibilityText!!,
            trainFormationType = trainFormationType!!,
            decks = decks!!
        )
    }

    /**
     * A null value is refused rather than written as JSON null.
     */
    override fun write(writer: JsonWriter, value: CoachDto.NonBookableCoach?) {
        if (value == null) {
            NullValueErrors.throwNullValue()
            return
        }
        writer.beginObject()
        writer.name("coachNumber")
        coachNumberAdapter.write(writer, value.coachNumber)
        writer.name("roundedEnds")
        roundedEndsAdapter.write(writer, value.roundedEnds)
        writer.name("trainFormationAccessibilityText")
        trainFormationAccessibilityTextAdapter.write(writer, value.trainFormationAccessibilityText)
        writer.name("trainFormationType")
        trainFormationTypeAdapter.write(writer, value.trainFormationType)
        writer.name("decks")
        decksAdapter.write(writer, value.decks)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CoachDto.NonBookableCoach" + ")"
    }
}
