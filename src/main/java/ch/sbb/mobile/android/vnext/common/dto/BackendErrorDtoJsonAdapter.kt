/*
 * Converts BackendErrorDto to and from JSON. Every member is optional: the five nullable fields
 * take whatever the JSON holds, including null or absence, and action falls back to UNKNOWN when
 * it is absent. Only an explicit null for action counts as an error, reported through a
 * JsonDataException after the object is closed. toJson writes all six members in a fixed order,
 * and requestId is left out of the JSON in both directions.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BackendErrorDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BackendErrorDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "message",
        "hasRetry",
        "sheetTitle",
        "serviceErrorCode",
        "action"
        )

    /**
     * Shared by title, message, sheetTitle and serviceErrorCode.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    /**
     * javaObjectType selects the boxed java.lang.Boolean rather than the primitive boolean, which
     * matches the nullable hasRetry field.
     */
    private val hasRetryAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "hasRetry"
    )

    /**
     * The adapter type is non-null; how an unrecognized action string is mapped is decided by the
     * adapter Moshi returns for MobservAction.
     */
    private val actionAdapter: JsonAdapter<BackendErrorDto.MobservAction> = moshi.adapter(
        BackendErrorDto.MobservAction::class.java,
        emptySet(), "action"
    )

    override fun fromJson(reader: JsonReader): BackendErrorDto? {
        reader.beginObject()

        var errors: Set<String> = emptySet()

        var title: String? = null
        var message: String? = null
        var hasRetry: Boolean? = null
        var sheetTitle: String? = null
        var serviceErrorCode: String? = null
        // Kept nullable so an absent action can be told apart from a decoded one; absence becomes
        // UNKNOWN when the DTO is built.
        var action: BackendErrorDto.MobservAction? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // No object member exists with this name
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> title = stringAdapter.fromJson(reader)
                1 -> message = stringAdapter.fromJson(reader)
                2 -> hasRetry = hasRetryAdapter.fromJson(reader)
                3 -> sheetTitle = stringAdapter.fromJson(reader)
                4 -> serviceErrorCode = stringAdapter.fromJson(reader)
                5 -> {
                    val value = actionAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("action", "action", reader, errors)
                        // There is no presence flag for action because absence is allowed; an
                        // explicit null is the only case that records an error here.
                        continue
                    }
                    action = value
                }
            }
        }

        reader.endObject()

        // For example, {"title":"T"} passes with message, hasRetry, sheetTitle and
        // serviceErrorCode null and action UNKNOWN, while {"action":null} throws.
        if (errors.isEmpty()) {
            return BackendErrorDto(
                title, message, hasRetry, sheetTitle, serviceErrorCode, action?: BackendErrorDto.MobservAction.UNKNOWN
            )
        } else {
            // all collected errors, one per line
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value_: BackendErrorDto?) {
        // Null input throws NullPointerException instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        val value_c = value_
        with(writer) {
            beginObject()
            run {
                name("title")
                stringAdapter.toJson(writer, value_c.title)
            }
            run {
                name("message")
                stringAdapter.toJson(writer, value_c.message)
            }
            run {
                name("hasRetry")
                hasRetryAdapter.toJson(writer, value_c.hasRetry)
            }
            run {
                name("sheetTitle")
                stringAdapter.toJson(writer, value_c.sheetTitle)
            }
            run {
                name("serviceErrorCode")
                stringAdapter.toJson(writer, value_c.serviceErrorCode)
            }
            run {
                name("action")
                actionAdapter.toJson(writer, value_c.action)
            }
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(BackendErrorDto)"
}
