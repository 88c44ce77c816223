/*
 * Converts ReportProblemDto to and from a JSON object whose four keys all map to required non-null
 * properties. Three string keys share one delegate String adapter, and problemType uses an adapter
 * resolved for ProblemType. fromJson reads the object while noting a message for each key that
 * arrives as null, then adds a message for each key that never arrived, and throws one
 * JsonDataException listing them all on separate lines. The DTO is built only when no message was
 * recorded.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportProblemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReportProblemDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("journeyId", "emailAddress", "problemType", "description")

    /**
     * Shared by journeyId, emailAddress and description, since all three are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "journeyId")

    private val problemTypeAdapter: JsonAdapter<ProblemType> =
        moshi.adapter(ProblemType::class.java, emptySet(), "problemType")

    override fun fromJson(reader: JsonReader): ReportProblemDto {
        var journeyId: String? = null
        var emailAddress: String? = null
        var problemType: ProblemType? = null
        var description: String? = null
        // Kotlin's plus on a Set keeps insertion order and drops identical messages, so a key
        // repeated with null twice is reported once.
        var lJsonDataMessages: Set<String> = emptySet()
        // These flags mean the key was seen with a null value, not merely seen; they stop the
        // missing check below from adding a second message for a field already reported.
        var journeyIdSet = false
        var emailSet = false
        var problemTypeSet = false
        var descriptionSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, but a message from an earlier
                    // null stays and still fails the parse.
                    val v = stringAdapter.fromJson(reader)
                    if (v == null) {
                        lJsonDataMessages = lJsonDataMessages + Util.unexpectedNull(
                            "journeyId",
                            "journeyId",
                            reader
                        ).message!!
                        journeyIdSet = true
                    } else journeyId = v
                }

                1 -> {
                    val v = stringAdapter.fromJson(reader)
                    if (v == null) {
                        lJsonDataMessages = lJsonDataMessages + Util.unexpectedNull(
                            "emailAddress",
                            "emailAddress",
                            reader
                        ).message!!
                        emailSet = true
                    } else emailAddress = v
                }

                2 -> {
                    val v = problemTypeAdapter.fromJson(reader)
                    if (v == null) {
                        lJsonDataMessages = lJsonDataMessages + Util.unexpectedNull(
                            "problemType",
                            "problemType",
                            reader
                        ).message!!
                        problemTypeSet = true
                    } else problemType = v
                }

                3 -> {
                    val v = stringAdapter.fromJson(reader)
                    if (v == null) {
                        lJsonDataMessages = lJsonDataMessages + Util.unexpectedNull(
                            "description",
                            "description",
                            reader
                        ).message!!
                        descriptionSet = true
                    } else description = v
                }

                -1 -> {
                    // Unknown keys are consumed name and value together so the reader moves on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var lJsonDataArguments: Set<String> = lJsonDataMessages
        // Example: {"journeyId":"a","problemType":null} gives an unexpected-null message for
        // problemType, then missing messages for emailAddress and description, three lines in
        // total.
        if (journeyId == null && !journeyIdSet) lJsonDataArguments =
            lJsonDataArguments + Util.missingProperty("journeyId", "journeyId", reader).message!!
        if (emailAddress == null && !emailSet) lJsonDataArguments =
            lJsonDataArguments + Util.missingProperty(
                "emailAddress",
                "emailAddress",
                reader
            ).message!!
        if (problemType == null && !problemTypeSet) lJsonDataArguments =
            lJsonDataArguments + Util.missingProperty(
                "problemType",
                "problemType",
                reader
            ).message!!
        if (description == null && !descriptionSet) lJsonDataArguments =
            lJsonDataArguments + Util.missingProperty(
                "description",
                "description",
                reader
            ).message!!

        // The non-null assertions cannot fail here because an empty message set means every field
        // was read with a non-null value.
        return if (lJsonDataArguments.isEmpty()) {
            ReportProblemDto(
                journeyId = journeyId!!,
                emailAddress = emailAddress!!,
                problemType = problemType!!,
                description = description!!
            )
        } else {
            throw JsonDataException(lJsonDataArguments.joinToString(separator = "\n"))
        }
    }

    override fun toJson(writer: JsonWriter, value: ReportProblemDto?) {
        // Writing needs a non-null value; callers that may pass null need the nullSafe wrapper the
        // message names.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("journeyId")
        stringAdapter.toJson(writer, value.journeyId)
        writer.name("emailAddress")
        stringAdapter.toJson(writer, value.emailAddress)
        writer.name("problemType")
        problemTypeAdapter.toJson(writer, value.problemType)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReportProblemDto)"
}
