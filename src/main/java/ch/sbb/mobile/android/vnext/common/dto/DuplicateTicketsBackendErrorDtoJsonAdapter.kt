/*
 * Parses and writes DuplicateTicketsBackendErrorDto JSON objects with Moshi. fromJson reads every
 * key once, decodes the four text fields with one nullable String adapter, hasRetry with a Boolean
 * adapter and the ticket id list with a List<String> adapter. Only hasRetry can produce an error,
 * when its value is null; every other absent or null field just stays null. The result is always
 * built through the primary constructor, and requestId is never touched. toJson writes all six
 * properties in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DuplicateTicketsBackendErrorDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DuplicateTicketsBackendErrorDto>() {

    /**
     * The order of these names defines the branch numbers 0 to 5 in fromJson.
     */
    private val options: Options = Options.of(
        "title",
        "message",
        "hasRetry",
        "serviceErrorCode",
        "developerMessage",
        "possibleDuplicateTicketIds")

    /**
     * One nullable String adapter serves title, message, serviceErrorCode and developerMessage, so
     * a JSON null is accepted for each.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(), "hasRetry")
    
    /**
     * Built from a parameterized List<String> type so that the list elements are decoded as
     * strings.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "possibleDuplicateTicketIds")

    override fun fromJson(reader: JsonReader): DuplicateTicketsBackendErrorDto {
        var title: String? = null
        var message: String? = null
        // Starts at false, so an absent hasRetry key gives false, matching the property's default,
        // without needing a mask or a reflective constructor.
        var hasRetry: Boolean = false
        var serviceErrorCode: String? = null
        var developerMessage: String? = null

        var possibleDuplicateTicketIds: List<String>? = null

        val errors = mutableSetOf<String?>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                }
                2 -> {
                    // A null result adds an error instead of silently keeping false; a non-null
                    // value replaces the preset false.
                    val nullable = booleanAdapter.fromJson(reader)
                    if (nullable == null) {
                        errors.add(Util.unexpectedNull("hasRetry",
                        "hasRetry", reader).message)
                    } else {
                        hasRetry = nullable
                    }
                }
                3 -> {
                    serviceErrorCode = stringAdapter.fromJson(reader)
                }
                4 -> {
                    developerMessage = stringAdapter.fromJson(reader)
                }
                5 -> {
                    possibleDuplicateTicketIds = stringListAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only a null hasRetry can reach this throw, because no other property is required.
        if (!errors.isEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // requestId is not a constructor parameter, so it stays null on every parsed object until
        // a caller sets it.
        val result = DuplicateTicketsBackendErrorDto(
                title = title,
                message = message,
                hasRetry = hasRetry,
                serviceErrorCode = serviceErrorCode,
                developerMessage = developerMessage,
                possibleDuplicateTicketIds = possibleDuplicateTicketIds
        )

        return result
    }


    /**
     * Throws on a null value; nullSafe() is needed for nullable output.
     */
    override fun toJson(writer: JsonWriter, value_: DuplicateTicketsBackendErrorDto?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.name("hasRetry")
        booleanAdapter.toJson(writer, value_.hasRetry)

        writer.name("serviceErrorCode")
        stringAdapter.toJson(writer, value_.serviceErrorCode)

        writer.name("developerMessage")
        stringAdapter.toJson(writer, value_.developerMessage)

        writer.name("possibleDuplicateTicketIds")
        stringListAdapter.toJson(writer, value_.possibleDuplicateTicketIds)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DuplicateTicketsBackendErrorDto)"
}
