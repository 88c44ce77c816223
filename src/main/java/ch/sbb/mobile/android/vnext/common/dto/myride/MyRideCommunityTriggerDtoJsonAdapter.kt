/*
 * Converts MyRideCommunityTriggerDto to and from JSON with Moshi and passes the nested
 * notification object to the adapter Moshi supplies for MyRideCommunityNotificationDto. fromJson
 * reads keys in any order and skips unknown ones. It gathers null or missing url, immediate and
 * title into one JsonDataException, while notification stays null when absent. toJson writes the
 * four keys in a fixed order, and all adapters are resolved once at construction.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyRideCommunityTriggerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MyRideCommunityTriggerDto>() {

    /**
     * These positions are the indexes matched in fromJson: url 0, immediate 1, title 2,
     * notification 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "url",
            "immediate",
            "title",
            "notification"
    )

    /**
     * String adapter reused for title as well as url.
     */
    private val urlAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(), "url"
    )

    private val immediateAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.java,
            emptySet(), "immediate"
    )

    /**
     * Resolved through Moshi, so the nested object's parsing and its errors come from whatever
     * adapter Moshi returns for that type.
     */
    private val notificationAdapter: JsonAdapter<MyRideCommunityNotificationDto> =
            moshi.adapter(
                    MyRideCommunityNotificationDto::class.java,
                    emptySet(), "notification"
            )

    /**
     * For example, {"url":"u","immediate":true} throws one message, for the missing title. Adding
     * "title":"t" returns a DTO whose notification is null.
     */
    override fun fromJson(reader: JsonReader): MyRideCommunityTriggerDto {
        var url: String? = null
        var immediate: Boolean? = null
        var title: String? = null
        var notification: MyRideCommunityNotificationDto? = null
        // These flags mark required fields that were seen with a JSON null, which stops the later
        // missing check from adding a second message for the same key.
        var urlWasNull = false
        var immediateWasNull = false
        var titleWasNull = false
        val errors = mutableSetOf<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val url1 = urlAdapter.fromJson(reader)
                    if (url1 != null) {
                        url = url1
                    } else {
                        errors += Util.unexpectedNull("url", "url", reader).message!!
                        urlWasNull = true
                    }
                }
                1 -> {
                    val immediate1 = immediateAdapter.fromJson(reader)
                    if (immediate1 != null) {
                        immediate = immediate1
                    } else {
                        errors += Util.unexpectedNull("immediate", "immediate", reader).message!!
                        immediateWasNull = true
                    }
                }
                2 -> {
                    val title1 = urlAdapter.fromJson(reader)
                    if (title1 != null) {
                        title = title1
                    } else {
                        errors += Util.unexpectedNull("title", "title", reader).message!!
                        titleWasNull = true
                    }
                }
                // There is no null check, so a JSON null and a missing key both leave notification
                // null.
                3 -> notification = notificationAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the name and the value together keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing checks run only after endObject, once every key has been seen.
        reader.endObject()
        if (!(urlWasNull or (url != null))) {
            errors += Util.missingProperty("url", "url", reader).message!!
        }
        if (!(immediateWasNull or (immediate != null))) {
            errors += Util.missingProperty("immediate", "immediate", reader).message!!
        }
        if (!(titleWasNull or (title != null))) {
            errors += Util.missingProperty("title", "title", reader).message!!
        }
        // All collected messages go into one exception, one per line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! calls on required fields cannot throw, because any null among them has already
        // added an error.
        return MyRideCommunityTriggerDto(
                url!!,
                immediate!!,
                title!!,
                notification
        )
    }

    /**
     * Writes every key in fixed order and hands notification to its adapter even when it is null;
     * a null DTO throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: MyRideCommunityTriggerDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.name("immediate")
        immediateAdapter.toJson(writer, value.immediate)
        writer.name("title")
        urlAdapter.toJson(writer, value.title)
        writer.name("notification")
        notificationAdapter.toJson(writer, value.notification)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyRideCommunityTriggerDto)"
}
