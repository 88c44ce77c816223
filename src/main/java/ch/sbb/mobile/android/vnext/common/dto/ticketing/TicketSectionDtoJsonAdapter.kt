/*
 * Maps TicketSectionDto to and from JSON, where title is optional and nullable and groups may be
 * absent but not null. fromJson matches keys by index and records an error only when groups is an
 * explicit null. If groups is absent, it is filled with an empty list. toJson writes title and
 * then groups.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.io.IOException

class TicketSectionDtoJsonAdapter(moshi: Moshi): JsonAdapter<TicketSectionDto>() {

    val options: JsonReader.Options = JsonReader.Options.of("title", "groups")

    /**
     * A JSON null and an absent title both leave title as null.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    val groupsAdapter: JsonAdapter<List<TicketGroupDto>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, TicketGroupDto::class.java), emptySet(), "groups")

    override fun fromJson(reader: JsonReader): TicketSectionDto? {
        var title: String? = null
        var groups: List<TicketGroupDto>? = null
        var missingProperties: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // Only an explicit null for groups reaches unexpectedNull, because no check
                    // after the loop looks for a missing groups key.
                    val value = groupsAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperties = JsonErrors.unexpectedNull("groups", "groups", reader, missingProperties)
                    } else {
                        groups = value
                    }
                }
            }
        }
        reader.endObject()
        return if (missingProperties.isEmpty()) {
            // Example: {"title":"A"} gives groups = emptyList(), while {"groups":null} goes
            // through unexpectedNull instead.
            TicketSectionDto(title = title, groups = groups ?: emptyList())
        } else {
            throw JsonDataException(missingProperties.joinToString(separator = "\n"))
            null
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TicketSectionDto?) {
        // A null value is rejected before writing; wrap this adapter with nullSafe() to write
        // null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("groups")
        groupsAdapter.toJson(writer, value.groups)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append(("GeneratedJsonAdapter(" + "TicketSectionDto" + ")"))
    }
}
