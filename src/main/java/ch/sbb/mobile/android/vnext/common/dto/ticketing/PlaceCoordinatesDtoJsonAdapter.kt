package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.Moshi
import com.cyletec.Options

/**
 * Reads and writes PlaceCoordinatesDto. Every property is required and must be a non-null Int.
 */
internal class PlaceCoordinatesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaceCoordinatesDto>() {
    /**
     * selectName returns the index in this list, so reordering the names changes which branch in
     * fromJson handles each key.
     */
    private val options: Options = Options.of("x", "y", "width", "height")

    /**
     * This one primitive Int adapter serves all four properties; the "x" argument only labels it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "x")

    public override fun fromJson(reader: JsonReader): PlaceCoordinatesDto {
        reader.beginObject()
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
        // A repeated key overwrites the earlier value, but missingProperties is never cleared, so
        // an error from an earlier null stays.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    x = this.intAdapter.fromJson(reader)
                    if (x == null) {
                        missingProperties = BundleUtils.errorSetWithMessage("x", "x", reader,
                            missingProperties)
                        xWasNull = true
                    }
                }
                1 -> {
                    y = this.intAdapter.fromJson(reader)
                    if (y == null) {
                        missingProperties = BundleUtils.errorSetWithMessage("y", "y", reader,
                            missingProperties)
                        yWasNull = true
                    }
                }
                2 -> {
                    width = this.intAdapter.fromJson(reader)
                    if (width == null) {
                        missingProperties = BundleUtils.errorSetWithMessage("width", "width", reader,
                            missingProperties)
                        widthWasNull = true
                    }
                }
                3 -> {
                    height = this.intAdapter.fromJson(reader)
                    if (height == null) {
                        missingProperties = BundleUtils.errorSetWithMessage("height", "height",
                            reader, missingProperties)
                        heightWasNull = true
                    }
                }
                -1 -> {
                    // Unknown keys are skipped together with their value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so only keys absent from the whole object are reported here.
        if (!xWasNull && x == null) missingProperties = BundleUtils.errorSetFromMessage("x", "x", reader,
            missingProperties)
        if (!yWasNull && y == null) missingProperties = BundleUtils.errorSetFromMessage("y", "y", reader,
            missingProperties)
        if (!widthWasNull && width == null) missingProperties = BundleUtils.errorSetFromMessage("width", "width",
            reader, missingProperties)
        if (!heightWasNull && height == null) missingProperties = BundleUtils.errorSetFromMessage("height", "height",
            reader, missingProperties)
        if (missingProperties.isEmpty()) {
            // The !! casts rely on every null or absent property having been recorded in
            // missingProperties.
            return PlaceCoordinatesDto(x!!, y!!, width!!, height!!)
        } else {
            // All problems are joined one per line into a single report. The function must return
            // a value, so this call cannot return.
            ArgumentChecker.missingProperties(missingProperties.joinToString("\n"))
        }
    }

    public override fun toJson(writer: JsonWriter, value: PlaceCoordinatesDto?) {
        // throwNullValue cannot return, which lets value be used as non-null below.
        if (value == null) Logger4.throwNullValue()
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
