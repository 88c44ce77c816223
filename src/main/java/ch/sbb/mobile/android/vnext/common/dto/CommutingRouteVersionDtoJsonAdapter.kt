/*
 * Converts a CommutingRouteVersionDto to and from a JSON object with the keys "id", "version" and
 * "infobox", using adapters obtained from Moshi. fromJson reads the keys in any order by matching
 * each name against the options table and passing the value to the String or InfoboxRangeDto
 * adapter. Every null or missing required field is collected into one error set, which is thrown
 * as a single JsonDataException. toJson writes the three keys in a fixed order and rejects a null
 * value.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CommutingRouteVersionDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommutingRouteVersionDto>() {
    /**
     * selectName returns the index of a name in this table (0, 1 or 2), and the when branches in
     * fromJson match on those indices, so the order here must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "infobox")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val infoboxRangeDtoAdapter: JsonAdapter<InfoboxRangeDto?> = moshi.adapter(InfoboxRangeDto::class.java, emptySet(),
            "infobox")

    override fun toString(): String = "GeneratedJsonAdapter(CommutingRouteVersionDto)"

    override fun fromJson(reader: JsonReader): CommutingRouteVersionDto {
        var id: String? = null
        // The _set flags mark a key that appeared with a JSON null value, so the missing-property
        // check after the loop does not report that field a second time.
        var id_set = false
        var version: String? = null
        var version_set = false
        var infobox: InfoboxRangeDto? = null

        reader.beginObject()
        // Errors are gathered instead of thrown at once, so one exception lists every bad field;
        // for example, {"id":null} yields an unexpected-null message for id and a missing-property
        // message for version.
        var _errors: Set<String?> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    {
            val _v0 = stringAdapter.fromJson(reader)
            if (_v0 == null) {
                _errors = _errors + Util.unexpectedNull("id", "id", reader).message
                id_set = true
            } else {
                id = _v0
            }
                        }
                1 ->
                    {
            val _v0 = stringAdapter.fromJson(reader)
            if (_v0 == null) {
                _errors = _errors + Util.unexpectedNull("version", "version", reader).message
                version_set = true
            } else {
                version = _v0
            }
                        }
                // infobox is optional: an absent key and a JSON null both leave it null without
                // adding an error.
                2 -> { infobox = infoboxRangeDtoAdapter.fromJson(reader) }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only when the key never appeared, because an explicit null was already
        // reported inside the loop.
        if (id == null && !id_set) {
            _errors = _errors + Util.missingProperty("id", "id", reader).message
        }
        if (version == null && !version_set) {
            _errors = _errors + Util.missingProperty("version", "version", reader).message
        }
        if (_errors.size != 0) {
            throw JsonDataException(_errors.joinToString("\n"))
        }
        // The !! cannot fail here, because a null id or version would have added an error and
        // thrown above.
        return CommutingRouteVersionDto(
            id = id!!,
            version = version!!,
            infobox = infobox
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommutingRouteVersionDto?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("infobox")
        infoboxRangeDtoAdapter.toJson(writer, value_.infobox)
        writer.endObject()
    }
}
