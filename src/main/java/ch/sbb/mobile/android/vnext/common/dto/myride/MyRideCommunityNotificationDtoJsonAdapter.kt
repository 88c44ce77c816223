/*
 * Converts MyRideCommunityNotificationDto to and from a two-key JSON object with Moshi. fromJson
 * reads title and subtitle in any order and skips unknown keys. It gathers every null or missing
 * field into one JsonDataException, and toJson writes both keys in a fixed order. A single String
 * adapter, resolved once at construction, serves both fields.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyRideCommunityNotificationDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MyRideCommunityNotificationDto>() {

    /**
     * The order sets the selectName indexes: 0 is title and 1 is subtitle.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "title",
            "subtitle"
    )

    /**
     * String adapter shared by title and subtitle.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(), "title"
    )

    /**
     * For example, {"title":"A"} leaves subtitle unset and unflagged, so one missing-property
     * message is thrown. {"title":null,"subtitle":"B"} throws an unexpected-null message for title
     * instead.
     */
    override fun fromJson(reader: JsonReader): MyRideCommunityNotificationDto {
        var title: String? = null
        var subtitle: String? = null
        var titleWasNull = false
        var subtitleWasNull = false
        val errors = mutableSetOf<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val title1 = titleAdapter.fromJson(reader)
                    if (title1 != null) {
                        title = title1
                    } else {
                        errors += Util.unexpectedNull("title", "title", reader).message!!
                        titleWasNull = true
                    }
                }
                1 -> {
                    val subtitle1 = titleAdapter.fromJson(reader)
                    if (subtitle1 != null) {
                        subtitle = subtitle1
                    } else {
                        errors += Util.unexpectedNull("subtitle", "subtitle", reader).message!!
                        subtitleWasNull = true
                    }
                }
                -1 -> {
                    // Consuming both the name and the value keeps the reader positioned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing is reported only when the key was neither seen as null nor given a value, so a
        // key never gets both an unexpected-null message and a missing message.
        if (!(titleWasNull or (title != null))) {
            errors += Util.missingProperty("title", "title", reader).message!!
        }
        if (!(subtitleWasNull or (subtitle != null))) {
            errors += Util.missingProperty("subtitle", "subtitle", reader).message!!
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Neither !! can throw once errors is empty.
        return MyRideCommunityNotificationDto(
                title!!,
                subtitle!!
        )
    }

    /**
     * Throws on a null DTO rather than writing JSON null; callers that need null must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: MyRideCommunityNotificationDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyRideCommunityNotificationDto)"
}
