/*
 * Converts GhettoBoxDto to and from a JSON object with Moshi. fromJson walks the object's keys,
 * matches each one against options by index and hands its value to the shared String or Long
 * adapter. toJson writes all seven keys in a fixed order through the same two adapters. Every
 * property is nullable, so a missing key stays null and an unknown key is skipped; neither one
 * fails the read.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GhettoBoxDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GhettoBoxDto>() {

    /**
     * The key order here fixes the indices that selectName returns, so it must match the when
     * branches in fromJson; for example, "title" is 1 and "offTime" is 6.
     */
    val options: JsonReader.Options = JsonReader.Options.of("name", "title", "textMobileApp", "linkTitle", "linkMobileApp", "onTime", "offTime")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * javaObjectType asks for the boxed java.lang.Long adapter rather than the primitive long one,
     * which matches the nullable onTime and offTime.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "onTime")

    override fun fromJson(reader: JsonReader): GhettoBoxDto? {
        reader.beginObject()
        var name: String? = null
        var title: String? = null
        var textMobileApp: String? = null
        var linkTitle: String? = null
        var linkMobileApp: String? = null
        var onTime: Long? = null
        var offTime: Long? = null

        while (reader.hasNext()) {
                // A duplicate key overwrites the earlier value, so the last one wins.
                when (reader.selectName(this.options)) {
                    0 -> name = this.stringAdapter.fromJson(reader)
                    1 -> title = this.stringAdapter.fromJson(reader)
                    2 -> textMobileApp = this.stringAdapter.fromJson(reader)
                    3 -> linkTitle = this.stringAdapter.fromJson(reader)
                    4 -> linkMobileApp = this.stringAdapter.fromJson(reader)
                    5 -> onTime = this.longAdapter.fromJson(reader)
                    6 -> offTime = this.longAdapter.fromJson(reader)
                    -1 -> { // Unknown name, skip it.
                        // Both calls are needed: skipName drops the unmatched key and skipValue
                        // consumes its whole value, nested or not, so the next hasNext sees the
                        // following key.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
        }
        reader.endObject()
        // No property is required, so an empty object {} gives a GhettoBoxDto with all seven
        // fields null.
        return GhettoBoxDto(
            name = name,
            title = title,
            textMobileApp = textMobileApp,
            linkTitle = linkTitle,
            linkMobileApp = linkMobileApp,
            onTime = onTime,
            offTime = offTime,
        )
    }

    override fun toJson(writer: JsonWriter, value: GhettoBoxDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("textMobileApp")
        this.stringAdapter.toJson(writer, value.textMobileApp)
        writer.name("linkTitle")
        this.stringAdapter.toJson(writer, value.linkTitle)
        writer.name("linkMobileApp")
        this.stringAdapter.toJson(writer, value.linkMobileApp)
        writer.name("onTime")
        this.longAdapter.toJson(writer, value.onTime)
        writer.name("offTime")
        this.longAdapter.toJson(writer, value.offTime)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter"+"("+"GhettoBoxDto"+")"
    }
}
