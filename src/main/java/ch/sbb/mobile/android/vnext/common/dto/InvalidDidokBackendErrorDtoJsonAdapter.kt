/*
 * Converts InvalidDidokBackendErrorDto to and from JSON with Moshi. In fromJson the four text
 * fields are optional and taken as decoded. hasRetry defaults to false when its key is absent but
 * is an error when explicitly null, and invalidPlace is required. Errors are collected and thrown
 * together as one JsonDataException. toJson writes all six keys in options order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class InvalidDidokBackendErrorDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<InvalidDidokBackendErrorDto>() {

    /**
     * Positions 0 to 5 here are the branch numbers in fromJson, so the two lists must stay
     * aligned.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "message",
        "hasRetry",
        "serviceErrorCode",
        "developerMessage",
        "invalidPlace",
    )

    /**
     * Shared by the four optional strings title, message, serviceErrorCode and developerMessage.
     */
    val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasRetry")

    val invalidPlaceAdapter: JsonAdapter<InvalidDidokBackendErrorDto.InvalidPlace> =
        moshi.adapter(
            InvalidDidokBackendErrorDto.InvalidPlace::class.java,
            emptySet(),
            "invalidPlace"
        )

    override fun fromJson(reader: JsonReader): InvalidDidokBackendErrorDto? {
        reader.beginObject()
        var messages: Set<String> = emptySet()
        // bit 2 cleared once hasRetry was present in the JSON
        var mask0 = -1
        var invalidPlaceWasNull = false
        var title: String? = null
        var message: String? = null
        // Starts at false so an absent hasRetry needs no extra step; the bitmask below only
        // confirms that default.
        var hasRetry = false
        var serviceErrorCode: String? = null
        var developerMessage: String? = null
        var invalidPlace: InvalidDidokBackendErrorDto.InvalidPlace? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = stringAdapter.fromJson(reader)
                }

                1 -> {
                    message = stringAdapter.fromJson(reader)
                }

                2 -> {
                    val value: Boolean? = booleanAdapter.fromJson(reader)
                    // An explicit null adds a message and leaves hasRetry false; the mask is still
                    // updated, so the key counts as seen, but the message makes the method throw
                    // anyway.
                    if (value == null) {
                        messages = JsonErrors.unexpectedNull("hasRetry", "hasRetry", reader, messages)
                    } else {
                        hasRetry = value
                    }
                    // Clearing bit 2 (-1 becomes -5) records that hasRetry was present, which
                    // selects the first return below.
                    mask0 = -5
                }

                3 -> {
                    serviceErrorCode = stringAdapter.fromJson(reader)
                }

                4 -> {
                    developerMessage = stringAdapter.fromJson(reader)
                }

                5 -> {
                    val value2: InvalidDidokBackendErrorDto.InvalidPlace? = invalidPlaceAdapter.fromJson(reader)
                    if (value2 == null) {
                        messages = JsonErrors.unexpectedNull(
                            "invalidPlace",
                            "invalidPlace",
                            reader,
                            messages
                        )
                        invalidPlaceWasNull = true
                    } else {
                        invalidPlace = value2
                    }
                }
            }
        }
        reader.endObject()
        // invalidPlace is the only field checked for absence; the flag keeps an explicit null from
        // being reported twice.
        if (!invalidPlaceWasNull && invalidPlace == null) {
            messages =
                JsonErrors.missingProperty("invalidPlace", "invalidPlace", reader, messages)
        }
        if (messages.isEmpty()) {
            // Key present: hasRetry is the decoded value.
            if (mask0 == -5) {
                return InvalidDidokBackendErrorDto(
                    title,
                    message,
                    hasRetry,
                    serviceErrorCode,
                    developerMessage,
                    invalidPlace!!
                )
            }
            // Key absent: mask0 is -1, and -1 and 4 is 4, so hasRetry becomes false. Example:
            // {"invalidPlace":"VIA_1"} yields hasRetry false and all four strings null.
            return InvalidDidokBackendErrorDto(
                title,
                message,
                if ((mask0 and 4) != 0) false else hasRetry,
                serviceErrorCode,
                developerMessage,
                invalidPlace!!
            )
        }
        // One exception lists every problem found, one per line.
        throw JsonDataException(messages.joinToString("\n"))
        return null
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: InvalidDidokBackendErrorDto?) {
        // Writing null fails at once; nullable use needs the wrapped adapter named in the message.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.run {
            beginObject()
            name("title")
            stringAdapter.toJson(this, value.title)
            name("message")
            stringAdapter.toJson(this, value.message)
            name("hasRetry")
            // Inside run, writer and this are the same object, so passing writer here is
            // equivalent to passing this.
            booleanAdapter.toJson(writer, value.hasRetry)
            name("serviceErrorCode")
            stringAdapter.toJson(this, value.serviceErrorCode)
            name("developerMessage")
            stringAdapter.toJson(this, value.developerMessage)
            name("invalidPlace")
            invalidPlaceAdapter.toJson(writer, value.invalidPlace)
            endObject()
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(InvalidDidokBackendErrorDto)"
}
