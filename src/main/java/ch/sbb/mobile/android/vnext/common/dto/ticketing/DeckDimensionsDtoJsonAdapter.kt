/*
 * Reads and writes DeckDimensionsDto as a JSON object whose width and height must both be present
 * and non-null. Each name is matched against options and decoded by the one Int adapter. Null and
 * absent fields are collected in errorSet and thrown together after endObject, one message per
 * line. Unknown names are skipped, and toJson writes width then height.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DeckDimensionsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeckDimensionsDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("width", "height")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "width")

    override fun fromJson(reader: JsonReader): DeckDimensionsDto? {
        reader.beginObject()
        var width: Int? = null
        var widthSet = false
        var height: Int? = null
        var heightSet = false
        var errorSet: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    width = intAdapter.fromJson(reader) ?: run {
                        errorSet = JsonErrors.unexpectedNull("width", "width", reader, errorSet)
                        widthSet = true
                        width
                    }

                1 ->
                    height = intAdapter.fromJson(reader) ?: run {
                        errorSet = JsonErrors.unexpectedNull("height", "height", reader, errorSet)
                        heightSet = true
                        height
                    }

                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value are skipped here to reach the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // properties already reported as null are not reported as missing as well
        if (!widthSet && (width == null)) errorSet = JsonErrors.missingProperty("width", "width", reader, errorSet)
        if (!heightSet && (height == null)) errorSet = JsonErrors.missingProperty("height", "height", reader, errorSet)
        // Any entry aborts decoding, whether it came from a null or an absent field. For example,
        // {"width":3} gives one error, from missingProperty for height.
        return if (errorSet.size != 0) {
            throw JsonDataException(errorSet.joinToString("\n"))
            null
        } else {
            // This branch runs only when errorSet is empty; the !! rely on each null or absent
            // field having added an entry.
            DeckDimensionsDto(
                    width = width!!,
                    height = height!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DeckDimensionsDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("width")
            intAdapter.toJson(writer, value.width)
            writer.name("height")
            intAdapter.toJson(writer, value.height)
            writer.endObject()
        }
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(DeckDimensionsDto)"
}
