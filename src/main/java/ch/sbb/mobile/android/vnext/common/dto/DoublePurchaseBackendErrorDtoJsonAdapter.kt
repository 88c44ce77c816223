/*
 * Converts DoublePurchaseBackendErrorDto to and from JSON. Only doublePurchaseGroups is required;
 * the four strings may be null or absent, and hasRetry may be absent but not null. fromJson
 * gathers errors in a set while reading and throws them as one JsonDataException after the object
 * ends. Otherwise it passes the values to the constructor, whose argument order differs from the
 * JSON key order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.DoublePurchaseGroupDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

public class DoublePurchaseBackendErrorDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<DoublePurchaseBackendErrorDto>() {
    /**
     * Indices follow this key order, with hasRetry at 2, unlike the constructor where it comes
     * last.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("title", "message", "hasRetry",
            "serviceErrorCode", "developerMessage", "doublePurchaseGroups")

    /**
     * Shared by title, message, serviceErrorCode and developerMessage, none of which records an
     * error on null.
     */
    public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    public val hasRetryAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE,
            emptySet(), "hasRetry")

    public val doublePurchaseGroupsAdapter:
            JsonAdapter<List<DoublePurchaseGroupDto>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, DoublePurchaseGroupDto::class.java), emptySet(),
            "doublePurchaseGroups")

    public override fun toString(): String = "GeneratedJsonAdapter(DoublePurchaseBackendErrorDto)"

    public override fun fromJson(reader: JsonReader): DoublePurchaseBackendErrorDto? {
        var title: String? = null
        var message: String? = null
        var hasRetry: Boolean? = null
        var serviceErrorCode: String? = null
        var developerMessage: String? = null
        var doublePurchaseGroups: List<DoublePurchaseGroupDto>? = null
        var invalidityErrorMessage: Set<String> = emptySet<String>()
        // Only doublePurchaseGroups has a flag; hasRetry needs none because its absence is not an
        // error.
        var doublePurchaseGroups_Missing = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                }

                1 -> {
                    message = stringAdapter.fromJson(reader)
                }

                2 -> {
                    // An explicit null for hasRetry records an error and leaves hasRetry null, so
                    // the call throws even though an absent key would have defaulted to false.
                    hasRetryAdapter.fromJson(reader)?.let { hasRetry = it } ?: run {
                        invalidityErrorMessage = JsonErrors.unexpectedNull("hasRetry", "hasRetry",
                                reader, invalidityErrorMessage)
                    }
                }

                3 -> {
                    serviceErrorCode = stringAdapter.fromJson(reader)
                }

                4 -> {
                    developerMessage = stringAdapter.fromJson(reader)
                }

                5 -> {
                    doublePurchaseGroups = doublePurchaseGroupsAdapter.fromJson(reader) ?: run {
                        invalidityErrorMessage = JsonErrors.unexpectedNull("doublePurchaseGroups",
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
        // Example: {"title":"x"} has no groups key, so the flag is 0 and the list null, giving a
        // missing-property error; {"doublePurchaseGroups":null} gives only the unexpected-null
        // error.
        if (doublePurchaseGroups_Missing == 0 && doublePurchaseGroups == null) {
            invalidityErrorMessage = JsonErrors.missingProperty("doublePurchaseGroups", "doublePurchaseGroups",
                    reader, invalidityErrorMessage)
        }
        if (!invalidityErrorMessage.isEmpty()) {
            throw JsonDataException(invalidityErrorMessage.joinToString("\n"))
            return null
        }
        // an absent "hasRetry" defaults to false
        return DoublePurchaseBackendErrorDto(title, message, serviceErrorCode, developerMessage,
                doublePurchaseGroups!!, hasRetry ?: false)
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: DoublePurchaseBackendErrorDto?,
    ) {
        // A null DTO throws; hasRetry is always written as a boolean, while null strings are
        // handled according to the writer's serializeNulls setting.
        val value = value_ ?: run { throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("hasRetry")
        hasRetryAdapter.toJson(writer, value.hasRetry)
        writer.name("serviceErrorCode")
        stringAdapter.toJson(writer, value.serviceErrorCode)
        writer.name("developerMessage")
        stringAdapter.toJson(writer, value.developerMessage)
        writer.name("doublePurchaseGroups")
        doublePurchaseGroupsAdapter.toJson(writer, value.doublePurchaseGroups)
        writer.endObject()
    }
}
