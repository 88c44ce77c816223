/*
 * Reads and writes ReportProblemDto JSON objects, in which all four properties are required and
 * non-null. fromJson walks the object's names in any order, keeps each value in a local variable
 * and gathers problems in an error set. After the closing brace it adds an error for each property
 * that never appeared, then either builds the DTO or throws one JsonDataException listing every
 * message. The three string properties share one String adapter, and problemType uses the enum
 * adapter, both taken from Moshi at construction. toJson emits the four names in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * [JsonAdapter] for [ReportProblemDto].
 */
class ReportProblemDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportProblemDto>() {
    /**
     * The indices in this list are what selectName returns: 0 journeyId, 1 emailAddress, 2
     * problemType, 3 description, matching the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "journeyId",
        "emailAddress",
        "problemType",
        "description"
    )

    /**
     * Shared by journeyId, emailAddress and description in both directions; the last argument
     * names only the first of them.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "journeyId"
    )
    val problemReasonAdapter: JsonAdapter<ProblemReason> = moshi.adapter(
        ProblemReason::class.java,
        emptySet(),
        "problemType"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReportProblemDto)"
    }

    override fun fromJson(reader: JsonReader): ReportProblemDto? {
        reader.beginObject()
        var journeyId: String? = null
        var journeyIdSet = false
        var emailAddress: String? = null
        var emailAddressSet = false
        var problemType: ProblemReason? = null
        var problemTypeSet = false
        var description: String? = null
        var descriptionSet = false
        var errorBundle: Set<*> = emptySet<String>()

        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        // An error recorded for a null first occurrence stays in the set, though.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    journeyId = stringAdapter.fromJson(reader)
                    // A JSON null is recorded as unexpected, and the flag keeps the check after
                    // the loop from also calling it missing. The other three keys follow the same
                    // pattern.
                    if (journeyId == null) {
                        errorBundle = JsonErrors.unexpectedNull(
                            "journeyId",
                            "journeyId",
                            reader,
                            errorBundle
                        )
                        journeyIdSet = true
                    }
                }
                1 -> {
                    emailAddress = stringAdapter.fromJson(reader)
                    if (emailAddress == null) {
                        errorBundle = JsonErrors.unexpectedNull(
                            "emailAddress",
                            "emailAddress",
                            reader,
                            errorBundle
                        )
                        emailAddressSet = true
                    }
                }
                2 -> {
                    problemType = problemReasonAdapter.fromJson(reader)
                    if (problemType == null) {
                        errorBundle = JsonErrors.unexpectedNull(
                            "problemType",
                            "problemType",
                            reader,
                            errorBundle
                        )
                        problemTypeSet = true
                    }
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        errorBundle = JsonErrors.unexpectedNull(
                            "description",
                            "description",
                            reader,
                            errorBundle
                        )
                        descriptionSet = true
                    }
                }
            }
        }
        reader.endObject()
        // Only a key that never appeared gets here, with its flag false and its value null.
        // Example: {"journeyId":null} yields one unexpected-null error for journeyId plus three
        // missing-property errors for the other keys.
        if (!journeyIdSet && journeyId == null) {
            errorBundle = JsonErrors.missingProperty("journeyId", "journeyId", reader, errorBundle)
        }
        if (!emailAddressSet && emailAddress == null) {
            errorBundle = JsonErrors.missingProperty("emailAddress", "emailAddress", reader, errorBundle)
        }
        if (!problemTypeSet && problemType == null) {
            errorBundle = JsonErrors.missingProperty("problemType", "problemType", reader, errorBundle)
        }
        if (!descriptionSet && description == null) {
            errorBundle = JsonErrors.missingProperty("description", "description", reader, errorBundle)
        }
        // An empty error set means each required local was given a non-null value, which the !!
        // assertions below rely on.
        return if (errorBundle.isEmpty()) {
            ReportProblemDto(
                journeyId!!,
                emailAddress!!,
                problemType!!,
                description!!
            )
        } else {
            throw JsonDataException(errorBundle.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: ReportProblemDto?) {
        // A null DTO throws rather than writing JSON null; as the message states, nullSafe() is
        // the way to handle nullable values.
        value ?: return throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("journeyId")
        stringAdapter.toJson(writer, value.journeyId)
        writer.name("emailAddress")
        stringAdapter.toJson(writer, value.emailAddress)
        writer.name("problemType")
        problemReasonAdapter.toJson(writer, value.problemType)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
