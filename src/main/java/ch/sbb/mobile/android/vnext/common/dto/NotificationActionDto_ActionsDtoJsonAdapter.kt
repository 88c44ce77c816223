/*
 * Reads and writes NotificationActionDto.ActionsDto with Moshi: an optional title string and a
 * required actions list. fromJson collects any problem with actions, either an explicit null or an
 * absence, in an error set. It throws one JsonDataException if the set holds anything and
 * otherwise builds the DTO. toJson writes both names in a fixed order with the same nested
 * adapters.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionDto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NotificationActionDto_ActionsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationActionDto.ActionsDto>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is title and 1 is actions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "actions"
    )

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    private val listOfActionDtoAdapter: JsonAdapter<List<ActionDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ActionDto::class.java),
        emptySet(),
        "actions"
    )

    @Suppress("NestedBlockDepth")
    override fun fromJson(reader: JsonReader): NotificationActionDto.ActionsDto? {
        reader.beginObject()

        var errorStringSet: Set<String> = setOf()

        var actions: List<ActionDto>? = null
        // Set when actions was an explicit null, so the missing-property check after the loop
        // skips it and the problem is reported only once.
        var hasActionsInErrorSet = false

        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    actions = listOfActionDtoAdapter.fromJson(reader)
                    if (actions == null) {
                        errorStringSet = JsonErrors.unexpectedNull(
                            "actions",
                            "actions",
                            reader,
                            errorStringSet
                        )
                        hasActionsInErrorSet = true
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so skipName must come before
                    // skipValue; this lets extra properties in the object pass.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title": "Hi"} leaves actions null with no flag set, so one missing-property
        // message is added and the parse throws.
        if (!hasActionsInErrorSet && actions == null) {
            errorStringSet = JsonErrors.missingProperty(
                "actions",
                "actions",
                reader,
                errorStringSet
            )
        }

        // An empty error set guarantees that actions is non-null, which the !! relies on; title
        // may stay null.
        if (errorStringSet.isEmpty()) {
            return NotificationActionDto.ActionsDto(
                title = title,
                actions = actions!!
            )
        } else {
            throw JsonDataException(errorStringSet.joinToString(separator = "\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value: NotificationActionDto.ActionsDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()
        writer.name("title")
        // title is written even when null; whether the name appears then depends on the nested
        // adapter and the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("actions")
        listOfActionDtoAdapter.toJson(writer, value.actions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationActionDto.ActionsDto)"
}
