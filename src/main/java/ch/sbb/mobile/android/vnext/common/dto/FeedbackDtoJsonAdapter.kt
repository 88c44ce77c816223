package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.FeedbackDto.FeedbackTopic
import com.cyletec.ArgumentChecker
import com.cyletec.JsonAdapter
import com.cyletec.JsonOptions
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Moshi
import com.cyletec.NullWriteError
import com.cyletec.TypeTokenFactory
import com.cyletec.errorSetFromMessage
import com.cyletec.errorSetWithMessage

/**
 * FeedbackDto JSON adapter
 */
class FeedbackDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackDto>() {
    override fun toString(): String = "GeneratedJsonAdapter(FeedbackDto)"

    private
    /**
     * Index order: 0 topic, 1 message, 2 customContent. It must match the when branches below.
     */
    val options: JsonOptions = JsonOptions.of("topic", "message", "customContent")

    private
    val topicAdapter: JsonAdapter<FeedbackTopic> =
        moshi.adapter(FeedbackTopic::class.java, emptySet(), "topic")

    private
    val messageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private
    val customContentAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(TypeTokenFactory.parameterized(Map::class.java, String::class.java, String::class.java), emptySet(), "customContent")

    override fun read(reader: JsonReader): FeedbackDto? {
        reader.beginObject()
        var errorBundle = emptySet<String>()

        var topic: FeedbackTopic? = null
        var message: String? = null
        var customContent: Map<String, String>? = null

        // message has no missing flag, because null and absent are both accepted for it.
        var topicMissing = false
        var customContentMissing = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    topic = topicAdapter.read(reader) ?: run {
                        errorBundle = errorBundle.errorSetWithMessage("topic", "topic", reader)
                        topicMissing = true
                        continue
                    }
                }
                1 -> {
                    // A null or absent message stays null and adds no error.
                    message = messageAdapter.read(reader)
                }
                2 -> {
                    // A null map is an error. An empty JSON object passes as an empty map.
                    customContent = customContentAdapter.read(reader) ?: run {
                        errorBundle = errorBundle.errorSetWithMessage("customContent", "customContent", reader)
                        customContentMissing = true
                        continue
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent topic or customContent is reported here. Explicit nulls were already reported
        // in the loop.
        if (!topicMissing && topic == null)
            errorBundle = errorBundle.errorSetFromMessage("topic", "topic", reader)
        if (!customContentMissing && customContent == null)
            errorBundle = errorBundle.errorSetFromMessage("customContent", "customContent", reader)

        return if (errorBundle.isEmpty()) {
            FeedbackDto(
                topic!!,
                message,
                customContent!!
            )
        } else {
            // All errors are joined into one failure, and the read returns null.
            ArgumentChecker.fail(errorBundle.joinToString("\n"))
            null
        }
    }

    override fun write(writer: JsonWriter, value: FeedbackDto?) {
        if (value == null) {
            NullWriteError.fail()
            return
        }
        writer.beginObject()
        writer.name("topic")
        topicAdapter.write(writer, value.topic)
        writer.name("message")
        messageAdapter.write(writer, value.message)
        writer.name("customContent")
        customContentAdapter.write(writer, value.customContent)
        writer.endObject()
    }
}
