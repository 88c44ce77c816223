package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.EmptyList
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.Options
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TextUtils2
import com.cyletec.TypeTokenFactory
import java.io.IOException

/**
 * title is optional and stays null when absent. groups may be omitted and then becomes an empty
 * list. An explicit null for groups is an error, so read logs it and returns null.
 */
class TicketSectionDtoJsonAdapter(moshi: JsonAdapter3): JsonAdapter<TicketSectionDto>() {

    val options: Options = Options.of("title", "groups")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    val groupsAdapter: JsonAdapter<List<TicketGroupDto>> = moshi.adapter(TypeTokenFactory.parameterizedType(MutableList::class.java, TicketGroupDto::class.java), emptySet(), "groups")

    override fun read(reader: JsonReader): TicketSectionDto? {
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
                    title = nullableStringAdapter.read(reader)
                }
                1 -> {
                    val value = groupsAdapter.read(reader)
                    if (value == null) {
                        missingProperties = TextUtils2.addUnexpectedNull(propertyName = "groups", jsonName = "groups", reader = reader, missingProperties = missingProperties)
                    } else {
                        groups = value
                    }
                }
            }
        }
        reader.endObject()
        return if (missingProperties.isEmpty()) {
            // An absent groups falls back to EmptyList. Unlike the other adapters, no
            // missing-property check runs for it.
            TicketSectionDto(title = title, groups = groups ?: EmptyList)
        } else {
            Logger4.error(missingProperties.joinToString(separator = "\n"))
            null
        }
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: TicketSectionDto?) {
        if (value == null) {
            ServiceCallDispatcher.rejectNull()
            return
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.write(writer, value.title)
        writer.name("groups")
        groupsAdapter.write(writer, value.groups)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append(("GeneratedJsonAdapter(" + "TicketSectionDto" + ")"))
    }
}
