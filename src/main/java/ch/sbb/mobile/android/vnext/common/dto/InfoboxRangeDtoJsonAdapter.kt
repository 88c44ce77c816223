/*
 * Reads and writes InfoboxRangeDto as a JSON object with the keys title, icon, showFrom and
 * showUntil, using Moshi adapters looked up once in the constructor. fromJson walks the object key
 * by key and collects each problem as a message instead of stopping at the first one. It then
 * either throws one JsonDataException listing every message or builds the DTO. title, showFrom and
 * showUntil are required and non-null, while icon is not checked. toJson writes the same four keys
 * in a fixed order and rejects a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.IconType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class InfoboxRangeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InfoboxRangeDto>() {
    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "icon", "showFrom", "showUntil")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val iconAdapter: JsonAdapter<IconType> = moshi.adapter(IconType::class.java, emptySet(), "icon")

    /**
     * Shared by showFrom and showUntil.
     */
    private val dateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "showFrom")

    override fun fromJson(reader: JsonReader): InfoboxRangeDto {
        var title: String? = null
        var titleSet = false
        var icon: IconType? = null
        var showFrom: ZonedDateTime? = null
        var showFromSet = false
        var showUntil: ZonedDateTime? = null
        var showUntilSet = false

        // A set, so identical messages appear once; all of them are joined with newlines into a
        // single exception at the end.
        var exceptions: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: run {
                        // Marking the field as seen keeps the missing-property check below from
                        // adding a second message for the same key.
                        exceptions += Util.unexpectedNull("title", "title", reader).message
                        titleSet = true
                        title
                    }
                }

                // Unlike the other keys, icon has no null check: whatever the adapter returns is
                // kept, and an absent key leaves icon null.
                1 -> icon = iconAdapter.fromJson(reader)
                2 -> {
                    showFrom = dateTimeAdapter.fromJson(reader) ?: run {
                        exceptions += Util.unexpectedNull("showFrom", "showFrom", reader).message
                        showFromSet = true
                        showFrom
                    }
                }

                3 -> {
                    showUntil = dateTimeAdapter.fromJson(reader) ?: run {
                        exceptions += Util.unexpectedNull("showUntil", "showUntil", reader).message
                        showUntilSet = true
                        showUntil
                    }
                }

                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (!titleSet && title == null) {
            exceptions += Util.missingProperty("title", "title", reader).message
        }

        if (!showFromSet && showFrom == null) {
            exceptions += Util.missingProperty("showFrom", "showFrom", reader).message
        }

        if (!showUntilSet && showUntil == null) {
            exceptions += Util.missingProperty("showUntil", "showUntil", reader).message
        }

        // For example, {"title":null,"showFrom":...} yields an unexpected-null message for title
        // and a missing-property message for showUntil, and both are thrown together.
        if (exceptions.isNotEmpty()) {
            throw JsonDataException(exceptions.joinToString("\n"))
        }

        // The !! assertions cannot fail here, because any null required field has already caused
        // the throw above.
        return InfoboxRangeDto(
            title = title!!,
            icon = icon,
            showFrom = showFrom!!,
            showUntil = showUntil!!
        )
    }

    override fun toJson(writer: JsonWriter, value: InfoboxRangeDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)

        writer.name("showFrom")
        dateTimeAdapter.toJson(writer, value.showFrom)

        writer.name("showUntil")
        dateTimeAdapter.toJson(writer, value.showUntil)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InfoboxRangeDto)"
    }
}
