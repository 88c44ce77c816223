/*
 * Converts PlaceCoordinatesDto to and from a JSON object with the keys x, y, width and height.
 * fromJson reads the keys in any order into nullable locals and skips unknown keys. It collects
 * every problem, whether an explicit null or an absent key, into one set, so a single
 * JsonDataException reports all of them. toJson writes the four keys in fixed order through one
 * shared Int adapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PlaceCoordinatesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaceCoordinatesDto>() {
    /**
     * The positions in this list are the indices selectName returns below (0 x, 1 y, 2 width, 3
     * height), so reordering it means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("x", "y", "width", "height")

    /**
     * One primitive int adapter serves all four properties; "x" is only the name it was requested
     * under.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "x")

    public override fun fromJson(reader: JsonReader): PlaceCoordinatesDto {
        reader.beginObject()
        // The set returned by each JsonErrors call replaces this one, and any entry left at the
        // end aborts parsing.
        var missingProperties: Set<String> = emptySet()
        // A property that was explicitly null is not reported as missing as well
        var x: Int? = null
        var xWasNull = false
        var y: Int? = null
        var yWasNull = false
        var width: Int? = null
        var widthWasNull = false
        var height: Int? = null
        var heightWasNull = false
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, but a message recorded for an earlier
            // null stays in the set, so the object is still rejected.
            when (reader.selectName(this.options)) {
                0 -> {
                    x = this.intAdapter.fromJson(reader)
                    if (x == null) {
                        missingProperties = JsonErrors.unexpectedNull("x", "x", reader,
                            missingProperties)
                        xWasNull = true
                    }
                }
                1 -> {
                    y = this.intAdapter.fromJson(reader)
                    if (y == null) {
                        missingProperties = JsonErrors.unexpectedNull("y", "y", reader,
                            missingProperties)
                        yWasNull = true
                    }
                }
                2 -> {
                    width = this.intAdapter.fromJson(reader)
                    if (width == null) {
                        missingProperties = JsonErrors.unexpectedNull("width", "width", reader,
                            missingProperties)
                        widthWasNull = true
                    }
                }
                3 -> {
                    height = this.intAdapter.fromJson(reader)
                    if (height == null) {
                        missingProperties = JsonErrors.unexpectedNull("height", "height",
                            reader, missingProperties)
                        heightWasNull = true
                    }
                }
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after the object is closed; the WasNull flag keeps a key that
        // arrived as null from being reported a second time as missing.
        if (!xWasNull && x == null) missingProperties = JsonErrors.missingProperty("x", "x", reader,
            missingProperties)
        if (!yWasNull && y == null) missingProperties = JsonErrors.missingProperty("y", "y", reader,
            missingProperties)
        if (!widthWasNull && width == null) missingProperties = JsonErrors.missingProperty("width", "width",
            reader, missingProperties)
        if (!heightWasNull && height == null) missingProperties = JsonErrors.missingProperty("height", "height",
            reader, missingProperties)
        // For example, {"x":1,"y":2} leaves width and height unset and adds two messages, which
        // the exception joins with a newline; the non-null assertions run only when the set is
        // empty.
        if (missingProperties.isEmpty()) {
            return PlaceCoordinatesDto(x!!, y!!, width!!, height!!)
        } else {
            throw JsonDataException(missingProperties.joinToString("\n"))
        }
    }

    public override fun toJson(writer: JsonWriter, value: PlaceCoordinatesDto?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("x")
        this.intAdapter.toJson(writer, value.x)
        writer.name("y")
        this.intAdapter.toJson(writer, value.y)
        writer.name("width")
        this.intAdapter.toJson(writer, value.width)
        writer.name("height")
        this.intAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    public override fun toString(): String {
      return "GeneratedJsonAdapter(PlaceCoordinatesDto)"
    }
}
