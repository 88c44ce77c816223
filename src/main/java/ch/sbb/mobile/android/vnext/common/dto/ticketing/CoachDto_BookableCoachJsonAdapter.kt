/*
 * Reads and writes a BookableCoach as a JSON object with six named properties, using a child
 * adapter from the Moshi instance for each property type. fromJson walks the object once, matching
 * each name against the options list, then checks which properties were absent and builds the
 * coach only if no error was collected; otherwise it throws one JsonDataException listing every
 * problem. toJson writes the same six properties in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.ticketing.CoachDto.BookableCoach
import ch.sbb.mobile.android.vnext.common.dto.ticketing.DeckDto.BookableDeckDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * Generated JSON adapter for [CoachDto.BookableCoach].
 */
class CoachDto_BookableCoachJsonAdapter(factory: Moshi) : JsonAdapter<BookableCoach>() {
    @JvmField
    val decksAdapter: JsonAdapter<List<BookableDeckDto>>
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("coachNumber", "roundedEnds", "trainFormationAccessibilityText", "trainFormationType", "decks", "trainFormationServiceAttributes")
    @JvmField
    val roundedEndsAdapter: JsonAdapter<RoundedEnds>
    @JvmField
    val stringAdapter: JsonAdapter<String>
    @JvmField
    val trainFormationServiceAttributesAdapter: JsonAdapter<List<ServiceAttributeType>>
    @JvmField
    val trainFormationTypeAdapter: JsonAdapter<TrainFormationType>

    /**
     * Child adapters are fetched once, in the constructor, and reused for every read and write.
     */
    init {
        // One String adapter is shared by both string properties, though it is looked up under the
        // name coachNumber.
        stringAdapter = factory.adapter(String::class.java, emptySet<Annotation>(), "coachNumber")
        roundedEndsAdapter = factory.adapter(RoundedEnds::class.java, emptySet<Annotation>(), "roundedEnds")
        trainFormationTypeAdapter = factory.adapter(TrainFormationType::class.java, emptySet<Annotation>(), "trainFormationType")
        // Types.newParameterizedType builds the List<BookableDeckDto> type so Moshi resolves an
        // adapter for the element type rather than for a raw list.
        decksAdapter = factory.adapter(Types.newParameterizedType(List::class.java, BookableDeckDto::class.java), emptySet<Annotation>(), "decks")
        trainFormationServiceAttributesAdapter = factory.adapter(Types.newParameterizedType(List::class.java, ServiceAttributeType::class.java), emptySet<Annotation>(), "trainFormationServiceAttributes")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CoachDto.BookableCoach)"
    }

    override fun fromJson(reader: JsonReader): BookableCoach? {
        reader.beginObject()
        // Problems are gathered rather than thrown at once, so one malformed object reports all
        // its bad properties together.
        var errors: Set<String> = emptySet()
        // Each WasNull flag records an explicit JSON null, so that property is later reported as
        // null rather than also as missing.
        var coachNumberWasNull = false
        var coachNumber: String? = null
        var roundedEnds: RoundedEnds? = null
        var roundedEndsWasNull = false
        var trainFormationAccessibilityText: String? = null
        var trainFormationAccessibilityTextWasNull = false
        var trainFormationType: TrainFormationType? = null
        var trainFormationTypeWasNull = false
        var decks: List<BookableDeckDto>? = null
        var decksWasNull = false
        var trainFormationServiceAttributes: List<ServiceAttributeType>? = null
        var trainFormationServiceAttributesWasNull = false
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their values, so extra
            // properties in the JSON are ignored.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    // An explicit null is recorded as an error instead of being stored; if the
                    // name appears again with a value, that value is stored but the earlier error
                    // remains, so parsing still fails.
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("coachNumber", "coachNumber", reader, errors)
                        coachNumberWasNull = true
                    } else {
                        coachNumber = value
                    }
                }
                1 -> {
                    val value = this.roundedEndsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("roundedEnds", "roundedEnds", reader, errors)
                        roundedEndsWasNull = true
                    } else {
                        roundedEnds = value
                    }
                }
                2 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("trainFormationAccessibilityText", "trainFormationAccessibilityText", reader, errors)
                        trainFormationAccessibilityTextWasNull = true
                    } else {
                        trainFormationAccessibilityText = value
                    }
                }
                3 -> {
                    val value = this.trainFormationTypeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("trainFormationType", "trainFormationType", reader, errors)
                        trainFormationTypeWasNull = true
                    } else {
                        trainFormationType = value
                    }
                }
                4 -> {
                    // A null decks value is an error, but an empty list is accepted, and getDeck
                    // on the result then returns null.
                    val value = this.decksAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("decks", "decks", reader, errors)
                        decksWasNull = true
                    } else {
                        decks = value
                    }
                }
                5 -> {
                    // An empty list is accepted here, which makes getServiceAttributes return an
                    // empty list for any input.
                    val value = this.trainFormationServiceAttributesAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("trainFormationServiceAttributes", "trainFormationServiceAttributes", reader, errors)
                        trainFormationServiceAttributesWasNull = true
                    } else {
                        trainFormationServiceAttributes = value
                    }
                }
            }
        }
        reader.endObject()
        // Fields that were neither read nor reported as null are missing
        if (!coachNumberWasNull && coachNumber == null) {
            errors = JsonErrors.missingProperty("coachNumber", "coachNumber", reader, errors)
        }
        if (!roundedEndsWasNull && roundedEnds == null) {
            errors = JsonErrors.missingProperty("roundedEnds", "roundedEnds", reader, errors)
        }
        if (!trainFormationAccessibilityTextWasNull && trainFormationAccessibilityText == null) {
            errors = JsonErrors.missingProperty("trainFormationAccessibilityText", "trainFormationAccessibilityText", reader, errors)
        }
        if (!trainFormationTypeWasNull && trainFormationType == null) {
            errors = JsonErrors.missingProperty("trainFormationType", "trainFormationType", reader, errors)
        }
        if (!decksWasNull && decks == null) {
            errors = JsonErrors.missingProperty("decks", "decks", reader, errors)
        }
        if (!trainFormationServiceAttributesWasNull && trainFormationServiceAttributes == null) {
            errors = JsonErrors.missingProperty("trainFormationServiceAttributes", "trainFormationServiceAttributes", reader, errors)
        }
        if (errors.isEmpty()) {
            // The non-null assertions cannot fail here: every property was either set, reported as
            // null or reported as missing, and the last two always add an error.
            return BookableCoach(coachNumber!!, roundedEnds!!, trainFormationAccessibilityText!!, trainFormationType!!, decks!!, trainFormationServiceAttributes!!)
        }
        // All messages are joined with newlines, so for example a missing decks and a null
        // roundedEnds give a two-line message.
        throw JsonDataException(errors.joinToString("\n"))
        return null
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, bookableCoach: BookableCoach?) {
        // A null coach is rejected with a NullPointerException whose message points callers to
        // nullSafe() for nullable values.
        if (bookableCoach == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Properties are written in the same order as the options list, each through the adapter
        // used to read it.
        writer.beginObject()
        writer.name("coachNumber")
        this.stringAdapter.toJson(writer, bookableCoach.coachNumber)
        writer.name("roundedEnds")
        this.roundedEndsAdapter.toJson(writer, bookableCoach.roundedEnds)
        writer.name("trainFormationAccessibilityText")
        this.stringAdapter.toJson(writer, bookableCoach.trainFormationAccessibilityText)
        writer.name("trainFormationType")
        this.trainFormationTypeAdapter.toJson(writer, bookableCoach.trainFormationType)
        writer.name("decks")
        this.decksAdapter.toJson(writer, bookableCoach.decks)
        writer.name("trainFormationServiceAttributes")
        this.trainFormationServiceAttributesAdapter.toJson(writer, bookableCoach.trainFormationServiceAttributes)
        writer.endObject()
    }
}
