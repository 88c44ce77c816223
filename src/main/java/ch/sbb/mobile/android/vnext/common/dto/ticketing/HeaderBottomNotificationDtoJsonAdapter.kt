/*
 * Converts HeaderBottomNotificationDto to and from a JSON object with a required string title and
 * an optional nested details object. fromJson reads properties in any order by their index in
 * options and hands details to the adapter Moshi supplies for HeaderBottomNotificationDetailsDto.
 * Title problems are collected in an error set, which decides between building the DTO and
 * throwing. toJson writes title and then details, always in that order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class HeaderBottomNotificationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeaderBottomNotificationDto>() {

    val options: JsonReader.Options
    val stringAdapter: JsonAdapter<String>
    val detailsAdapter: JsonAdapter<HeaderBottomNotificationDetailsDto?>

    init {

        // Index 0 is title and index 1 is details; the branches in fromJson depend on this order.
        this.options = JsonReader.Options.of("title", "details")

        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "title")

        // Moshi supplies the nested adapter, so details objects are parsed and written by that
        // DTO's own rules, and any exception it throws propagates out of fromJson.
        this.detailsAdapter = moshi.adapter(
            HeaderBottomNotificationDetailsDto::class.java, emptySet(), "details"
        )
    }

    override fun fromJson(reader: JsonReader): HeaderBottomNotificationDto? {

        reader.beginObject()

        // Set once a null was read, so no second error is reported for the same property
        var ignoreAbsentTitle: Boolean
        var title: String? = null
        var details: HeaderBottomNotificationDetailsDto? = null
        var errors: Set<Any> = emptySet()
        ignoreAbsentTitle = false

        while (reader.hasNext()) {
            val index = reader.selectName(this@HeaderBottomNotificationDtoJsonAdapter.options)
            when (index) {
                -1 -> {
                    // Unrecognised keys are consumed with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val titleValue = this@HeaderBottomNotificationDtoJsonAdapter.stringAdapter.fromJson(
                        reader
                    )
                    if (titleValue == null) {
                        ignoreAbsentTitle = true
                        errors = JsonErrors.unexpectedNull(
                            "title",
                            "title",
                            reader,
                            errors
                        )
                    } else {
                        title = titleValue
                    }
                }

                1 -> {
                    // Unlike title, a null result is stored without any error, and an absent
                    // details key leaves the value null, so details is optional.
                    details = this@HeaderBottomNotificationDtoJsonAdapter.detailsAdapter.fromJson(
                        reader
                    )
                }

                else -> {}
            }
        }

        reader.endObject()

        // Only title is checked for absence. For example, {"details":null} produces one
        // missing-title entry, while {"title":"t"} builds a DTO with null details.
        if (ignoreAbsentTitle == false && title == null) {
            errors = JsonErrors.missingProperty(
                "title",
                "title",
                reader,
                errors
            )
        }
        // title!! relies on a null or absent title having left an entry in errors beforehand.
        if (errors.size == 0) {
            return HeaderBottomNotificationDto(title!!, details)
        } else {
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
    }


    override fun toJson(writer: JsonWriter, value: HeaderBottomNotificationDto?) {

        if (value != null) {
            writer.beginObject()
            val keyWriter = writer

            val titleKey = "title"

            keyWriter.name(titleKey)
            this@HeaderBottomNotificationDtoJsonAdapter.stringAdapter.toJson(
                writer,
                value.title
            )

            val keyWriter2 = writer

            val detailsKey = "details"

            // The details key is written for every value; how a null details is emitted is left to
            // detailsAdapter.
            keyWriter2.name(detailsKey)
            this@HeaderBottomNotificationDtoJsonAdapter.detailsAdapter.toJson(
                writer,
                value.details
            )

            writer.endObject()
        } else {
            // Refuses null; callers must wrap the adapter with nullSafe() to write null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    /**
     * The capacity is only a starting size; the text is the prefix, the DTO name and ')'.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("HeaderBottomNotificationDto")
        append(')')
    }
}
