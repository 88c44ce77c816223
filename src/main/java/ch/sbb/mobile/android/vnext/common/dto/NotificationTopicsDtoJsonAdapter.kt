/*
 * Moshi adapter for NotificationTopicsDto, whose single key "notificationTopics" is read as a set
 * of strings. It keeps no error set, so fromJson never throws for a missing or null key and always
 * returns a DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NotificationTopicsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationTopicsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notificationTopics")

    /**
     * Built from the parameterized type Set<String>, so the field is decoded as a set of topic
     * strings.
     */
    private val notificationTopicsAdapter: JsonAdapter<Set<String>> = moshi.adapter(Types.newParameterizedType(
      Set::class.java, String::class.java), emptySet(), "notificationTopics")

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("NotificationTopicsDto").append(')') }

    /**
     * The return type is non-null because any object, even {}, produces a DTO.
     */
    override fun fromJson(reader: JsonReader): NotificationTopicsDto {
        var notificationTopics: Set<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> notificationTopics = this.notificationTopicsAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent or null key passes null to the constructor; an object with only unknown keys,
        // such as {"x": 1}, gives notificationTopics = null.
        return NotificationTopicsDto(notificationTopics = notificationTopics)
    }

    /**
     * Writes the single key inside an object, and a null DTO is rejected instead of being written
     * as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: NotificationTopicsDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("notificationTopics")
        this.notificationTopicsAdapter.toJson(writer, value.notificationTopics)
        writer.endObject()
    }
}
