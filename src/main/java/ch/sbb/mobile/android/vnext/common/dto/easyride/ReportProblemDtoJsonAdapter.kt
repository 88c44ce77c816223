package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.NoneValue
import com.cyletec.Scheduler3

/**
 * [JsonAdapter] for [ReportProblemDto].
 */
class ReportProblemDtoJsonAdapter(moshi: JsonAdapter3) :
    JsonAdapter<ReportProblemDto>() {
    /**
     * Index order matters: read maps branch 0 to journeyId through branch 3 to description.
     */
    val options: Scheduler3 = Scheduler3.of(
        "journeyId",
        "emailAddress",
        "problemType",
        "description"
    )

    /**
     * Used for journeyId, emailAddress and description alike, in both read and write.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        NoneValue.INSTANCE,
        "journeyId"
    )
    val problemReasonAdapter: JsonAdapter<ProblemReason> = moshi.adapter(
        ProblemReason::class.java,
        NoneValue.INSTANCE,
        "problemType"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReportProblemDto)"
    }

    /**
     * All four fields are required. Each absent or null field adds its own entry, so a payload
     * missing several of them logs all of them at once. Any entry makes the method return null.
     */
    override fun read(reader: JsonReader): ReportProblemDto? {
        reader.beginObject()
        var journeyId: String? = null
        var journeyIdSet = false
        var emailAddress: String? = null
        var emailAddressSet = false
        var problemType: ProblemReason? = null
        var problemTypeSet = false
        var description: String? = null
        var descriptionSet = false
        var errorBundle: Set<*> = NoneValue.INSTANCE

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    journeyId = stringAdapter.read(reader)
                    if (journeyId == null) {
                        errorBundle = BundleUtils.errorSetWithMessage(
                            "journeyId",
                            "journeyId",
                            reader,
                            errorBundle
                        )
                        // Marks the null as already reported, so the check after the loop skips
                        // the missing-field error for journeyId. The other ...Set flags work the
                        // same way.
                        journeyIdSet = true
                    }
                }
                1 -> {
                    emailAddress = stringAdapter.read(reader)
                    if (emailAddress == null) {
                        errorBundle = BundleUtils.errorSetWithMessage(
                            "emailAddress",
                            "emailAddress",
                            reader,
                            errorBundle
                        )
                        emailAddressSet = true
                    }
                }
                2 -> {
                    problemType = problemReasonAdapter.read(reader)
                    if (problemType == null) {
                        errorBundle = BundleUtils.errorSetWithMessage(
                            "problemType",
                            "problemType",
                            reader,
                            errorBundle
                        )
                        problemTypeSet = true
                    }
                }
                3 -> {
                    description = stringAdapter.read(reader)
                    if (description == null) {
                        errorBundle = BundleUtils.errorSetWithMessage(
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
        // These checks run after endObject. They only catch names never seen in the object,
        // because nulls were reported inside the loop.
        reader.endObject()
        if (!journeyIdSet && journeyId == null) {
            errorBundle = BundleUtils.errorSetFromMessage("journeyId", "journeyId", reader, errorBundle)
        }
        if (!emailAddressSet && emailAddress == null) {
            errorBundle = BundleUtils.errorSetFromMessage("emailAddress", "emailAddress", reader, errorBundle)
        }
        if (!problemTypeSet && problemType == null) {
            errorBundle = BundleUtils.errorSetFromMessage("problemType", "problemType", reader, errorBundle)
        }
        if (!descriptionSet && description == null) {
            errorBundle = BundleUtils.errorSetFromMessage("description", "description", reader, errorBundle)
        }
        // An empty error set is the only path that reaches the !! dereferences. Each one depends
        // on an entry having been recorded for any missing field.
        return if (errorBundle.isEmpty()) {
            ReportProblemDto(
                journeyId!!,
                emailAddress!!,
                problemType!!,
                description!!
            )
        } else {
            Logger4.reportErrors(errorBundle.joinToString("\n"))
            null
        }
    }

    override fun write(writer: JsonWriter, value: ReportProblemDto?) {
        // Null is never serialized; it is handed to ArgumentChecker.throwNullValue() instead.
        value ?: return ArgumentChecker.throwNullValue()
        writer.beginObject()
        writer.name("journeyId")
        stringAdapter.write(writer, value.journeyId)
        writer.name("emailAddress")
        stringAdapter.write(writer, value.emailAddress)
        writer.name("problemType")
        problemReasonAdapter.write(writer, value.problemType)
        writer.name("description")
        stringAdapter.write(writer, value.description)
        writer.endObject()
    }
}
