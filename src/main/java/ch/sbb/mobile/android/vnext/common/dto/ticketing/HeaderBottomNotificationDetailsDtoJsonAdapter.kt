/*
 * Reads and writes the JSON object for HeaderBottomNotificationDetailsDto, which has two required
 * string properties, title and message, both handled by one shared string adapter. fromJson walks
 * the object once and matches each name against options by index. It gathers every null or missing
 * property into an error set instead of stopping at the first one. Only after endObject does it
 * either build the DTO or throw a JsonDataException that lists all the problems. toJson writes
 * both properties in a fixed order and refuses a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class HeaderBottomNotificationDetailsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeaderBottomNotificationDetailsDto>() {

    /**
     * Name table for selectName; its order fixes index 0 for title and index 1 for message in
     * fromJson, so adding a name means adding a matching branch there.
     */
    val options: JsonReader.Options
    val stringAdapter: JsonAdapter<String>

    init {
        this.options = JsonReader.Options.of("title", "message")

        // One String adapter serves both properties; the "title" argument only names the field the
        // lookup is for.
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "title")
    }

    override fun fromJson(reader: JsonReader): HeaderBottomNotificationDetailsDto? {

        reader.beginObject()

        var title: String? = null
        var message: String? = null
        var errors: Set<Any> = emptySet()
        // Set once a null was read, so no second error is reported for the same property
        var ignoreAbsentTitle: Boolean = false
        var ignoreAbsentMessage: Boolean = false

        while (reader.hasNext()) {
            // selectName returns the index of a known name from options, or -1 for any other name.
            val index = reader.selectName(this@HeaderBottomNotificationDetailsDtoJsonAdapter.options)
            when (index) {
                -1 -> {
                    // Unknown properties are skipped together with their value, so extra keys in
                    // the JSON never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val titleValue = this@HeaderBottomNotificationDetailsDtoJsonAdapter.stringAdapter.fromJson(
                        reader
                    )
                    // A later duplicate key overwrites an earlier value. For example,
                    // {"title":null,"title":"x"} keeps the recorded null error and also sets title
                    // to "x", so parsing still fails.
                    if (titleValue == null) {
                        ignoreAbsentTitle = true
                        errors = JsonErrors.unexpectedNull(
                            "title",
                            "title",
                            reader,
                            errors
                        )
                    } else {
                        title = titleValue
                    }
                }

                1 -> {
                    val messageValue = this@HeaderBottomNotificationDetailsDtoJsonAdapter.stringAdapter.fromJson(
                        reader
                    )
                    if (messageValue == null) {
                        ignoreAbsentMessage = true
                        errors = JsonErrors.unexpectedNull(
                            "message",
                            "message",
                            reader,
                            errors
                        )
                    } else {
                        message = messageValue
                    }
                }

                else -> {}
            }
        }

        reader.endObject()

        // Absence is reported only when no null was read for the property; for example,
        // {"message":"m"} yields a single missing-title entry.
        if (ignoreAbsentTitle == false && title == null) {
            errors = JsonErrors.missingProperty(
                "title",
                "title",
                reader,
                errors
            )
        }
        if (ignoreAbsentMessage == false && message == null) {
            errors = JsonErrors.missingProperty(
                "message",
                "message",
                reader,
                errors
            )
        }
        // The non-null assertions below rely on each null or absent required value having put an
        // entry into errors. Exceptions from the string adapter itself, such as an array where a
        // string is expected, are not caught and leave fromJson at once.
        if (errors.size == 0) {
            return HeaderBottomNotificationDetailsDto(title!!, message!!)
        } else {
            // All collected messages are joined with newlines into one exception message.
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
    }


    override fun toJson(writer: JsonWriter, value: HeaderBottomNotificationDetailsDto?) {

        if (value != null) {
            writer.beginObject()
            // keyWriter is writer itself, so names and values go to one stream in sequence.
            val keyWriter = writer

            val titleKey = "title"

            keyWriter.name(titleKey)
            this@HeaderBottomNotificationDetailsDtoJsonAdapter.stringAdapter.toJson(
                writer,
                value.title
            )

            val keyWriter2 = writer

            val messageKey = "message"

            keyWriter2.name(messageKey)
            this@HeaderBottomNotificationDetailsDtoJsonAdapter.stringAdapter.toJson(
                writer,
                value.message
            )

            writer.endObject()
        } else {
            // A null DTO is rejected; wrapping this adapter with nullSafe() is what lets null be
            // written.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    /**
     * The number only sets the builder's starting capacity; the result is always the prefix, the
     * DTO name and a closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("HeaderBottomNotificationDetailsDto")
        append(')')
    }
}
