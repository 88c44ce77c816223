/*
 * Turns a JSON object into DeckImagesDto and back, requiring a nested dimensions object plus
 * lightMode and darkMode strings. dimensions is delegated to the adapter Moshi supplies for
 * DeckDimensionsDto, so a failure inside that nested decode propagates straight out before this
 * adapter's own checks. The two strings share one String adapter. Nulls and absent fields are
 * collected in errorSet and reported together after the object closes. toJson writes dimensions,
 * lightMode and darkMode in that order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DeckImagesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeckImagesDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("dimensions", "lightMode", "darkMode")
    private val dimensionsAdapter = moshi.adapter<DeckDimensionsDto>(DeckDimensionsDto::class.java, emptySet(), "dimensions")
    /**
     * One String adapter serves both lightMode and darkMode, despite the "lightMode" label passed
     * when it is looked up.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "lightMode")

    override fun fromJson(reader: JsonReader): DeckImagesDto? {
        reader.beginObject()
        var dimensions: DeckDimensionsDto? = null
        var dimensionsSet = false
        var lightMode: String? = null
        var lightModeSet = false
        var darkMode: String? = null
        var darkModeSet = false
        var errorSet: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    dimensions = dimensionsAdapter.fromJson(reader) ?: run {
                        errorSet = JsonErrors.unexpectedNull("dimensions", "dimensions", reader, errorSet)
                        dimensionsSet = true
                        dimensions
                    }

                1 ->
                    lightMode = stringAdapter.fromJson(reader) ?: run {
                        errorSet = JsonErrors.unexpectedNull("lightMode", "lightMode", reader, errorSet)
                        lightModeSet = true
                        lightMode
                    }

                2 ->
                    darkMode = stringAdapter.fromJson(reader) ?: run {
                        // For example, if lightMode is "a" and darkMode is null, darkModeSet
                        // becomes true. darkMode then gets only the null error, not a missing one
                        // as well, and decoding throws.
                        errorSet = JsonErrors.unexpectedNull("darkMode", "darkMode", reader, errorSet)
                        darkModeSet = true
                        darkMode
                    }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject comes before the missing checks, so every field in the object has been seen by
        // the time absence is judged.
        reader.endObject()
        // properties already reported as null are not reported as missing as well
        if (!dimensionsSet && (dimensions == null)) errorSet = JsonErrors.missingProperty("dimensions", "dimensions", reader, errorSet)
        if (!lightModeSet && (lightMode == null)) errorSet = JsonErrors.missingProperty("lightMode", "lightMode", reader, errorSet)
        if (!darkModeSet && (darkMode == null)) errorSet = JsonErrors.missingProperty("darkMode", "darkMode", reader, errorSet)
        // When errorSet is non-empty, nothing is built; each collected message becomes one line of
        // the exception text.
        return if (errorSet.size != 0) {
            throw JsonDataException(errorSet.joinToString("\n"))
            null
        } else {
            DeckImagesDto(
                    dimensions = dimensions!!,
                    lightMode = lightMode!!,
                    darkMode = darkMode!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DeckImagesDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("dimensions")
            dimensionsAdapter.toJson(writer, value.dimensions)
            writer.name("lightMode")
            stringAdapter.toJson(writer, value.lightMode)
            writer.name("darkMode")
            stringAdapter.toJson(writer, value.darkMode)
            writer.endObject()
        }
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(DeckImagesDto)"
}
