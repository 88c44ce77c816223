/*
 * Converts RealtimeMessageDto to and from JSON with Moshi. The adapters for strings, the link list
 * and the icon flag are obtained once from the Moshi instance at construction. fromJson walks the
 * object key by key and matches each name against the fixed options table. It gathers value
 * problems in a set before building the DTO, so all of them surface together in one
 * JsonDataException. A bit mask records whether displayIcon appeared and chooses between two
 * constructor calls, while toJson writes every key in the options order whatever the values.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RealtimeMessageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RealtimeMessageDto>() {
    /**
     * Each name's position here is the number the when branches in fromJson match on, so
     * reordering or inserting a name must shift those branches too.
     */
    private val options = JsonReader.Options.of(
        "type",
        "summaryText",
        "title",
        "text",
        "descriptionAccessibility",
        "urls",
        "displayIcon"
    )

    /**
     * One String adapter is shared by all five text fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val urlsAdapter = moshi.adapter<List<RealtimeInfoLinkDto>?>(
        Types.newParameterizedType(
            List::class.java,
            RealtimeInfoLinkDto::class.java
        ), emptySet(), "urls"
    )
    private val displayIconAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "displayIcon")

    override fun fromJson(reader: JsonReader): RealtimeMessageDto {
        var type: String? = null
        var summaryText: String? = null
        var title: String? = null
        var text: String? = null
        var descriptionAccessibility: String? = null
        var urls: List<RealtimeInfoLinkDto>? = null
        var displayIcon: Boolean? = null
        // -1 has every bit set, and only bit 0x40 is ever cleared, by the displayIcon branch.
        var mask0 = -1

        // A set of messages, so an identical message is kept once; the messages are joined by
        // newlines when thrown.
        var errors: Set<String?> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key outside options, and skipping both the name
                    // and the value drops unknown keys without failing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = stringAdapter.fromJson(reader)
                }
                1 -> {
                    summaryText = stringAdapter.fromJson(reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                }
                3 -> {
                    text = stringAdapter.fromJson(reader)
                }
                4 -> {
                    descriptionAccessibility = stringAdapter.fromJson(reader)
                }
                5 -> {
                    urls = urlsAdapter.fromJson(reader)
                }
                6 -> {
                    displayIcon = displayIconAdapter.fromJson(reader)
                    // A null result is recorded rather than thrown at once, so the remaining keys
                    // are still read and checked.
                    if (displayIcon == null) {
                        errors += Util.unexpectedNull("displayIcon", "displayIcon", reader).message
                    }
                    // Clearing bit 0x40 turns -1 into -65, the value the build step tests for.
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()

        // Any recorded problem aborts before a DTO is built, so displayIcon!! below is reached
        // only with a non-null value.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // A cleared displayIcon bit means the value was read; otherwise the constructor default applies
        val result = if (mask0 == -65) {
            RealtimeMessageDto(
                type = type,
                summaryText = summaryText,
                title = title,
                text = text,
                descriptionAccessibility = descriptionAccessibility,
                urls = urls,
                displayIcon = displayIcon!!
            )
        } else {
            RealtimeMessageDto(
                type = type,
                summaryText = summaryText,
                title = title,
                text = text,
                descriptionAccessibility = descriptionAccessibility,
                urls = urls
            )
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: RealtimeMessageDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("summaryText")
        stringAdapter.toJson(writer, value.summaryText)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("descriptionAccessibility")
        stringAdapter.toJson(writer, value.descriptionAccessibility)
        writer.name("urls")
        urlsAdapter.toJson(writer, value.urls)
        writer.name("displayIcon")
        displayIconAdapter.toJson(writer, value.displayIcon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RealtimeMessageDto)"
}
