/*
 * Moshi adapter for ParagraphItemDto, in which subtitle and text are required strings and action
 * is an optional nested ActionDto. fromJson reads keys in any order and skips unknown ones. It
 * collects explicit-null and missing-field errors for the two required strings and raises them
 * together as one JsonDataException after endObject. toJson writes subtitle, text and action in
 * that order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParagraphItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ParagraphItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subtitle", "text", "action")

    /**
     * Shared by subtitle and text; the "subtitle" label does not limit it to that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subtitle")

    /**
     * Typed as nullable, so action gets no null check and may be absent or null.
     */
    private val actionDtoAdapter: JsonAdapter<ActionDto?> = moshi.adapter(ActionDto::class.java, emptySet(), "action")

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("ParagraphItemDto").append(')') }

    override fun fromJson(reader: JsonReader): ParagraphItemDto? {
        var subtitle: String? = null
        var text: String? = null
        var action: ActionDto? = null
        var errors = emptySet<String>()
        reader.beginObject()
        // These flags mark a required key that appeared with null, so it is not reported a second
        // time as missing.
        var subtitle_isNullable: Boolean = false
        var text_isNullable: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    subtitle = this.stringAdapter.fromJson(reader)
                    if (subtitle == null)
                        errors = JsonErrors.unexpectedNull("subtitle", "subtitle", reader, errors).also {
                            subtitle_isNullable = true
                        }
                }
                1 -> {
                    text = this.stringAdapter.fromJson(reader)
                    if (text == null)
                        errors = JsonErrors.unexpectedNull("text", "text", reader, errors).also {
                            text_isNullable = true
                        }
                }
                // A null or absent action stays null, and no error is ever recorded for it.
                2 -> action = this.actionDtoAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"text": "a"} leaves subtitle null with its flag false, so missingProperty is
        // applied and the method throws; {"subtitle": "s", "text": "a"} passes both checks and
        // yields action = null.
        if (subtitle == null && !subtitle_isNullable)
            errors = JsonErrors.missingProperty("subtitle", "subtitle", reader, errors)
        if (text == null && !text_isNullable)
            errors = JsonErrors.missingProperty("text", "text", reader, errors)
        if (errors.isEmpty())
            return ParagraphItemDto(subtitle = subtitle!!, text = text!!, action = action)
        // report every collected property error at once
        throw JsonDataException(errors.joinToString("\n"))
        return null
    }

    /**
     * A null DTO is rejected; otherwise all three names are passed to the writer, action included
     * even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: ParagraphItemDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("subtitle")
        this.stringAdapter.toJson(writer, value.subtitle)
        writer.name("text")
        this.stringAdapter.toJson(writer, value.text)
        writer.name("action")
        this.actionDtoAdapter.toJson(writer, value.action)
        writer.endObject()
    }
}
