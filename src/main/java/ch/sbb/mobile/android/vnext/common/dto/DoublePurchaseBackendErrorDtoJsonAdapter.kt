package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.DoublePurchaseGroupDto
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapterFactory
import com.cyletec.JsonErrors
import com.cyletec.JsonFailure
import com.cyletec.JsonOptions
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.PrimitiveHelpers
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TypeTokenFactory

public class DoublePurchaseBackendErrorDtoJsonAdapter(moshi: JsonAdapterFactory) :
        JsonAdapter<DoublePurchaseBackendErrorDto>() {
    /**
     * JSON key order differs from the constructor order. Indexes here are the branch numbers in
     * read.
     */
    public val options: JsonOptions = JsonOptions.of("title", "message", "hasRetry",
            "serviceErrorCode", "developerMessage", "doublePurchaseGroups")

    public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    public val hasRetryAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE,
            emptySet(), "hasRetry")

    public val doublePurchaseGroupsAdapter:
            JsonAdapter<List<DoublePurchaseGroupDto>?> = moshi.adapter(TypeTokenFactory.newParameterizedType(
            List::class.java, DoublePurchaseGroupDto::class.java), emptySet(),
            "doublePurchaseGroups")

    public override fun toString(): String = "GeneratedJsonAdapter(DoublePurchaseBackendErrorDto)"

    /**
     * Only doublePurchaseGroups is required. The four strings accept null or absence. hasRetry may
     * be absent, but an explicit null is reported.
     */
    public override fun read(reader: JsonReader): DoublePurchaseBackendErrorDto? {
        var title: String? = null
        var message: String? = null
        var hasRetry: Boolean? = null
        var serviceErrorCode: String? = null
        var developerMessage: String? = null
        var doublePurchaseGroups: List<DoublePurchaseGroupDto>? = null
        var invalidityErrorMessage: Set<String> = emptySet<String>()
        var doublePurchaseGroups_Missing = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.read(reader)
                }

                1 -> {
                    message = stringAdapter.read(reader)
                }

                2 -> {
                    // let yields Unit, so run executes only on null. No missing flag exists for
                    // hasRetry because its absence is not an error.
                    hasRetryAdapter.read(reader)?.let { hasRetry = it } ?: run {
                        invalidityErrorMessage = JsonErrors.errorSetWithMessage("hasRetry", "hasRetry",
                                reader, invalidityErrorMessage)
                    }
                }

                3 -> {
                    serviceErrorCode = stringAdapter.read(reader)
                }

                4 -> {
                    developerMessage = stringAdapter.read(reader)
                }

                5 -> {
                    doublePurchaseGroups = doublePurchaseGroupsAdapter.read(reader) ?: run {
                        invalidityErrorMessage = JsonErrors.errorSetWithMessage("doublePurchaseGroups",
                                "doublePurchaseGroups", reader, invalidityErrorMessage)
                        doublePurchaseGroups_Missing = 1
                        doublePurchaseGroups
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Null with a flag of 0 means "doublePurchaseGroups" never appeared.
        if (doublePurchaseGroups_Missing == 0 && doublePurchaseGroups == null) {
            invalidityErrorMessage = JsonErrors.missingErrorSet("doublePurchaseGroups", "doublePurchaseGroups",
                    reader, invalidityErrorMessage)
        }
        // Any message, including a null hasRetry, makes read return null.
        if (!invalidityErrorMessage.isEmpty()) {
            JsonFailure.fail(invalidityErrorMessage.joinToString("\n"))
            return null
        }
        // an absent "hasRetry" defaults to false
        return DoublePurchaseBackendErrorDto(title, message, serviceErrorCode, developerMessage,
                doublePurchaseGroups!!, hasRetry ?: false)
    }

    public override fun write(
        writer: JsonWriter,
        value_: DoublePurchaseBackendErrorDto?,
    ) {
        // A null DTO is never written. throwNullValue is called instead.
        val value = value_ ?: run { ServiceCallDispatcher.throwNullValue() }
        writer.beginObject()
        writer.name("title")
        stringAdapter.write(writer, value.title)
        writer.name("message")
        stringAdapter.write(writer, value.message)
        writer.name("hasRetry")
        // The key "serviceErrorCode" is passed into this call. No separate writer.name call
        // precedes its value below.
        PrimitiveHelpers.writeNamedValue(value.hasRetry, hasRetryAdapter, writer,
                "serviceErrorCode")
        stringAdapter.write(writer, value.serviceErrorCode)
        writer.name("developerMessage")
        stringAdapter.write(writer, value.developerMessage)
        writer.name("doublePurchaseGroups")
        doublePurchaseGroupsAdapter.write(writer, value.doublePurchaseGroups)
        writer.endObject()
    }
}
