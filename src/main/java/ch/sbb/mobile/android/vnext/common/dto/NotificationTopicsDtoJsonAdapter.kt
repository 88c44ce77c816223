package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapter
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Moshi
import com.cyletec.Options
import com.cyletec.Types
import com.cyletec.sca

class NotificationTopicsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationTopicsDto>() {
    private val options: Options = Options.of("notificationTopics")

    private val notificationTopicsAdapter: JsonAdapter<Set<String>> = moshi.adapter(Types.newParameterizedType(
      Set::class.java, String::class.java), emptySet(), "notificationTopics")

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("NotificationTopicsDto").append(')') }

    /**
     * This never returns null and collects no errors. A missing key or a JSON null both give a DTO
     * whose notificationTopics is null.
     */
    override fun fromJson(reader: JsonReader): NotificationTopicsDto {
        var notificationTopics: Set<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> notificationTopics = this.notificationTopicsAdapter.fromJson(reader)
                else -> {
                    // Unknown keys and their values are skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationTopicsDto(notificationTopics = notificationTopics)
    }

    override fun toJson(writer: JsonWriter, value: NotificationTopicsDto?) {
        // A null value writes nothing, not even a JSON null.
        if (value == null) {
            sca.b()
            return
        }
        writer.beginObject()
        writer.name("notificationTopics")
        this.notificationTopicsAdapter.toJson(writer, value.notificationTopics)
        writer.endObject()
    }
}
