/*
 * Reads and writes NotificationActionDto.InstantActionDto with Moshi. The nested adapters for the
 * optional title, the ActionType and the two required strings are resolved once from the given
 * Moshi and shared by both directions. fromJson records an explicit null or an absence of
 * actionType, localizedLabel or payload in an error set, collecting every problem before it
 * decides. It builds the DTO only when the set is empty and otherwise throws one JsonDataException
 * listing all the messages. toJson writes the four names in options order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.ActionType

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationActionDto_InstantActionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationActionDto.InstantActionDto>() {
    /**
     * The positions here are the indexes that selectName returns and the when branches match:
     * title 0, actionType 1, localizedLabel 2, payload 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "actionType",
        "localizedLabel",
        "payload"
    )

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    private val actionTypeAdapter: JsonAdapter<ActionType> = moshi.adapter(
        ActionType::class.java,
        emptySet(),
        "actionType"
    )

    /**
     * Shared by localizedLabel and payload, both required; fromJson turns a null result from it
     * into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "localizedLabel"
    )

    @Suppress("NestedBlockDepth")
    override fun fromJson(reader: JsonReader): NotificationActionDto.InstantActionDto? {
        reader.beginObject()

        var errorStringSet: Set<String> = setOf()

        // title is the only optional property, so it has no flag and may remain null.
        var title: String? = null
        var actionType: ActionType? = null
        // These flags mark required properties already reported as explicit nulls, which keeps the
        // missing-property checks below from adding a second message for the same name.
        var hasActionTypeInErrorSet = false

        var localizedLabel: String? = null
        var hasLocalizedLabelInErrorSet = false

        var payload: String? = null
        var hasPayloadInErrorSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    actionType = actionTypeAdapter.fromJson(reader)
                    // Recording the null instead of throwing lets the loop go on and collect
                    // problems with the other properties.
                    if (actionType == null) {
                        errorStringSet = JsonErrors.unexpectedNull(
                            "actionType",
                            "actionType",
                            reader,
                            errorStringSet
                        )
                        hasActionTypeInErrorSet = true
                    }
                }
                2 -> {
                    localizedLabel = stringAdapter.fromJson(reader)
                    if (localizedLabel == null) {
                        errorStringSet = JsonErrors.unexpectedNull(
                            "localizedLabel",
                            "localizedLabel",
                            reader,
                            errorStringSet
                        )
                        hasLocalizedLabelInErrorSet = true
                    }
                }
                3 -> {
                    payload = stringAdapter.fromJson(reader)
                    if (payload == null) {
                        errorStringSet = JsonErrors.unexpectedNull(
                            "payload",
                            "payload",
                            reader,
                            errorStringSet
                        )
                        hasPayloadInErrorSet = true
                    }
                }
                -1 -> {
                    // selectName does not consume a name it cannot match, so skipName comes first
                    // and skipValue then drops the value, letting extra properties pass.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"actionType": null, "payload": "x"} already produced an unexpected-null
        // message for actionType, and the flag keeps this check from adding another. The check for
        // localizedLabel adds a missing-property message, so the set holds two messages and the
        // parse throws.
        if (!hasActionTypeInErrorSet && actionType == null) {
            errorStringSet = JsonErrors.missingProperty(
                "actionType",
                "actionType",
                reader,
                errorStringSet
            )
        }
        if (!hasLocalizedLabelInErrorSet && localizedLabel == null) {
            errorStringSet = JsonErrors.missingProperty(
                "localizedLabel",
                "localizedLabel",
                reader,
                errorStringSet
            )
        }
        if (!hasPayloadInErrorSet && payload == null) {
            errorStringSet = JsonErrors.missingProperty(
                "payload",
                "payload",
                reader,
                errorStringSet
            )
        }

        // All three !! assertions hold because an empty set means each required local was read as
        // non-null.
        if (errorStringSet.isEmpty()) {
            return NotificationActionDto.InstantActionDto(
                title = title,
                actionType = actionType!!,
                localizedLabel = localizedLabel!!,
                payload = payload!!
            )
        } else {
            // Joining with newlines puts every collected problem into one exception message.
            throw JsonDataException(errorStringSet.joinToString(separator = "\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value: NotificationActionDto.InstantActionDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        // Writes the properties in the same order as options. A null title is handed to
        // nullableStringAdapter, and how it appears depends on that adapter and the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("actionType")
        actionTypeAdapter.toJson(writer, value.actionType)
        writer.name("localizedLabel")
        stringAdapter.toJson(writer, value.localizedLabel)
        writer.name("payload")
        stringAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationActionDto.InstantActionDto)"
}
