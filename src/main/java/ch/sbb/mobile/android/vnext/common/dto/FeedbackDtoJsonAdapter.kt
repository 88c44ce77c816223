/*
 * Converts FeedbackDto to and from a JSON object with Moshi. topic goes through the adapter Moshi
 * provides for the FeedbackTopic enum, message through a nullable string adapter, and
 * customContent through a string-to-string map adapter. fromJson skips unknown names and gathers
 * errors when topic or customContent is null or absent. It then either builds the DTO or throws
 * one JsonDataException listing those errors. message is optional in both directions.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.FeedbackDto.FeedbackTopic
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * FeedbackDto JSON adapter
 */
class FeedbackDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackDto>() {
    override fun toString(): String = "GeneratedJsonAdapter(FeedbackDto)"

    private
    /**
     * Positions 0 topic, 1 message and 2 customContent must match the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("topic", "message", "customContent")

    private
    val topicAdapter: JsonAdapter<FeedbackTopic> =
        moshi.adapter(FeedbackTopic::class.java, emptySet(), "topic")

    private
    /**
     * The nullable type lets an explicit null message through without an error.
     */
    val messageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private
    /**
     * Types.newParameterizedType gives Moshi the full Map<String, String> type.
     */
    val customContentAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "customContent")

    override fun fromJson(reader: JsonReader): FeedbackDto? {
        reader.beginObject()
        var errorBundle = emptySet<String>()

        var topic: FeedbackTopic? = null
        var message: String? = null
        var customContent: Map<String, String>? = null

        // message has no flag because both absent and null simply leave it null.
        var topicMissing = false
        var customContentMissing = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null topic is reported here and flagged, so the check after the loop skips
                    // it.
                    topic = topicAdapter.fromJson(reader) ?: run {
                        errorBundle = JsonErrors.unexpectedNull("topic", "topic", reader, errorBundle)
                        topicMissing = true
                        topic
                    }
                }
                1 -> {
                    // A later duplicate overwrites an earlier value, including a later null
                    // replacing a string.
                    message = messageAdapter.fromJson(reader)
                }
                2 -> {
                    // An empty object {} is a valid empty map; only null takes this branch.
                    customContent = customContentAdapter.fromJson(reader) ?: run {
                        errorBundle = JsonErrors.unexpectedNull("customContent", "customContent", reader, errorBundle)
                        customContentMissing = true
                        customContent
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: an object with a valid topic but no customContent reaches here with only
        // customContent unseen, so that field gets a missing-property error and the call throws.
        if (!topicMissing && topic == null)
            errorBundle = JsonErrors.missingProperty("topic", "topic", reader, errorBundle)
        if (!customContentMissing && customContent == null)
            errorBundle = JsonErrors.missingProperty("customContent", "customContent", reader, errorBundle)

        return if (errorBundle.isEmpty()) {
            // message passes through as read, while topic and customContent are asserted on the
            // basis that any null among them produced an error above.
            FeedbackDto(
                topic!!,
                message,
                customContent!!
            )
        } else {
            throw JsonDataException(errorBundle.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: FeedbackDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("topic")
        topicAdapter.toJson(writer, value.topic)
        writer.name("message")
        // message is handed to the writer even when it is null.
        messageAdapter.toJson(writer, value.message)
        writer.name("customContent")
        customContentAdapter.toJson(writer, value.customContent)
        writer.endObject()
    }
}
