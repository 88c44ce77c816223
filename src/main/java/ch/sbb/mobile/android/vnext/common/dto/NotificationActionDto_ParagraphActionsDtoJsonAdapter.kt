/*
 * Converts the ParagraphActionsDto nested in NotificationActionDto to and from a JSON object with
 * the keys "title" and "paragraphItems", using Moshi. fromJson reads the keys in any order and
 * leaves title nullable, but paragraphItems is required. It gathers problems in an error set and
 * reports them all in one JsonDataException after the object closes. toJson writes both keys in a
 * fixed order through the same two delegate adapters, which are built once in the constructor.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NotificationActionDto_ParagraphActionsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationActionDto.ParagraphActionsDto>() {
    /**
     * selectName returns the position of a key in this list, so 0 means "title" and 1 means
     * "paragraphItems"; reordering these names requires changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "paragraphItems")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Built from the parameterized type List<ParagraphItemDto>, so Moshi resolves the element
     * adapter for ParagraphItemDto as well as the list handling.
     */
    private val paragraphItemsAdapter: JsonAdapter<List<ParagraphItemDto>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, ParagraphItemDto::class.java), emptySet(), "paragraphItems")

    /**
     * The capacity only presizes the builder; the result is
     * "GeneratedJsonAdapter(NotificationActionDto.ParagraphActionsDto)".
     */
    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(").append("NotificationActionDto.ParagraphActionsDto").append(')') }

    override fun fromJson(reader: JsonReader): NotificationActionDto.ParagraphActionsDto? {
        var title: String? = null
        var paragraphItems: List<ParagraphItemDto>? = null
        var errors = emptySet<String>()
        reader.beginObject()
        // Set when paragraphItems appeared with an explicit null, so the check after endObject
        // does not also report it as missing; for {"paragraphItems": null} only the unexpectedNull
        // result is kept.
        var paragraphItems_isNullable: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> title = this.titleAdapter.fromJson(reader)
                1 -> {
                    paragraphItems = this.paragraphItemsAdapter.fromJson(reader)
                    // a null value for a required property is recorded as an error
                    if (paragraphItems == null)
                        errors = JsonErrors.unexpectedNull("paragraphItems", "paragraphItems", reader, errors).also {
                            paragraphItems_isNullable = true
                        }
                }
                else -> {
                    // For an unknown key selectName returns -1 without consuming the name, so the
                    // name and then its whole value are skipped before parsing moves to the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // a required property that never appeared is recorded as an error
        if (paragraphItems == null && !paragraphItems_isNullable)
            errors = JsonErrors.missingProperty("paragraphItems", "paragraphItems", reader, errors)
        if (errors.isEmpty())
            // The !! relies on both null outcomes for paragraphItems having passed through
            // JsonErrors, whose result replaces errors. A repeated key keeps the last value read,
            // but the earlier null's flag and error remain, so {"paragraphItems": null,
            // "paragraphItems": []} still throws.
            return NotificationActionDto.ParagraphActionsDto(title = title, paragraphItems = paragraphItems!!)
        // report every collected property error at once
        throw JsonDataException(errors.joinToString("\n"))
        return null
    }

    /**
     * Both keys are always handed to the writer in the order title, paragraphItems, and a null DTO
     * is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value: NotificationActionDto.ParagraphActionsDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("title")
        this.titleAdapter.toJson(writer, value.title)
        writer.name("paragraphItems")
        this.paragraphItemsAdapter.toJson(writer, value.paragraphItems)
        writer.endObject()
    }
}
