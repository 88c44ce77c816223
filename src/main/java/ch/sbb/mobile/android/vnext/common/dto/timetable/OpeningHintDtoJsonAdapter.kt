/*
 * Converts OpeningHintDto to and from a JSON object with four required string keys. fromJson reads
 * keys in any order and stores each string in a nullable local, paired with a flag that records an
 * explicit JSON null. After the object closes, any key that was neither read nor flagged is
 * reported as missing. Errors from all four fields accumulate in one set, so a payload lacking
 * several keys fails once with every problem listed, one per line. toJson writes the keys back in
 * the order of options.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class OpeningHintDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OpeningHintDto>() {
    /**
     * The position of each name is the branch number in fromJson's when, so adding or reordering
     * names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "openingState", "openingStateDisplay", "nextChangingText", "nextChangingTime"
    )

    /**
     * A single String adapter is shared by all four fields, for reading and writing alike.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "openingState")

    override fun fromJson(jsonReader: JsonReader): OpeningHintDto? {
        jsonReader.beginObject()
        var openingState_: String? = null
        var openingStateDisplay_: String? = null
        var nextChangingText_: String? = null
        var nextChangingTime_: String? = null
        // These flags keep a key sent as JSON null from also being reported as missing by the
        // checks after endObject.
        var openingStateWasNull = false
        var openingStateDisplayWasNull = false
        var nextChangingTextWasNull = false
        var nextChangingTimeWasNull = false

        var propertiesErrorSet: Set<*> = emptySet<String>()

        while (jsonReader.hasNext()) {
            // Keys outside options give -1 without being consumed, so the -1 branch skips the name
            // and then its value; for example, an extra "id":5 is dropped silently.
            when (jsonReader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(jsonReader)
                    if (value == null) {
                        propertiesErrorSet = JsonErrors.unexpectedNull(
                            "openingState",
                            "openingState",
                            jsonReader,
                            propertiesErrorSet
                        )
                        openingStateWasNull = true
                    } else {
                        openingState_ = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(jsonReader)
                    if (value == null) {
                        propertiesErrorSet = JsonErrors.unexpectedNull(
                            "openingStateDisplay",
                            "openingStateDisplay",
                            jsonReader,
                            propertiesErrorSet
                        )
                        openingStateDisplayWasNull = true
                    } else {
                        openingStateDisplay_ = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(jsonReader)
                    if (value == null) {
                        propertiesErrorSet = JsonErrors.unexpectedNull(
                            "nextChangingText",
                            "nextChangingText",
                            jsonReader,
                            propertiesErrorSet
                        )
                        nextChangingTextWasNull = true
                    } else {
                        nextChangingText_ = value
                    }
                }
                3 -> {
                    val value = stringAdapter.fromJson(jsonReader)
                    if (value == null) {
                        propertiesErrorSet = JsonErrors.unexpectedNull(
                            "nextChangingTime",
                            "nextChangingTime",
                            jsonReader,
                            propertiesErrorSet
                        )
                        nextChangingTimeWasNull = true
                    } else {
                        nextChangingTime_ = value
                    }
                }
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }

            }
        }
        // endObject comes before the missing-key checks, so those checks see the whole object and
        // the reader is past it when the errors are built.
        jsonReader.endObject()

        // Worked case: {"openingState":"x","openingStateDisplay":null} leaves
        // openingStateDisplayWasNull true and the two next-changing keys unread. JsonErrors is
        // therefore called once for the null and once for each of the two absent keys, and the
        // exception message joins whatever the set then holds.
        if (!openingStateWasNull && openingState_ == null) {
            propertiesErrorSet =
                JsonErrors.missingProperty(
                    "openingState",
                    "openingState",
                    jsonReader,
                    propertiesErrorSet
                )
        }
        if (!openingStateDisplayWasNull && openingStateDisplay_ == null) {
            propertiesErrorSet =
                JsonErrors.missingProperty(
                    "openingStateDisplay",
                    "openingStateDisplay",
                    jsonReader,
                    propertiesErrorSet
                )
        }
        if (!nextChangingTextWasNull && nextChangingText_ == null) {
            propertiesErrorSet =
                JsonErrors.missingProperty(
                    "nextChangingText",
                    "nextChangingText",
                    jsonReader,
                    propertiesErrorSet
                )
        }
        if (!nextChangingTimeWasNull && nextChangingTime_ == null) {
            propertiesErrorSet =
                JsonErrors.missingProperty(
                    "nextChangingTime",
                    "nextChangingTime",
                    jsonReader,
                    propertiesErrorSet
                )
        }
        // Only an empty set leads to construction; the !! operators rely on every null local
        // having passed through JsonErrors above.
        if (propertiesErrorSet.size == 0) {
            return OpeningHintDto(
                openingState = openingState_!!,
                openingStateDisplay = openingStateDisplay_!!,
                nextChangingText = nextChangingText_!!,
                nextChangingTime = nextChangingTime_!!
            )
        }
        throw JsonDataException(propertiesErrorSet.joinToString(separator = "\n"))
        return null
    }

    override fun toJson(jsonWriter: JsonWriter, openingHintDto: OpeningHintDto?) {
        // A null DTO throws here instead of writing JSON null; wrapping the adapter with
        // nullSafe() is how a nullable value gets written.
        if (openingHintDto == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        jsonWriter.beginObject()
        jsonWriter.name("openingState")
        stringAdapter.toJson(jsonWriter, openingHintDto.openingState)
        jsonWriter.name("openingStateDisplay")
        stringAdapter.toJson(jsonWriter, openingHintDto.openingStateDisplay)
        jsonWriter.name("nextChangingText")
        stringAdapter.toJson(jsonWriter, openingHintDto.nextChangingText)
        jsonWriter.name("nextChangingTime")
        stringAdapter.toJson(jsonWriter, openingHintDto.nextChangingTime)
        jsonWriter.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OpeningHintDto)"
}
