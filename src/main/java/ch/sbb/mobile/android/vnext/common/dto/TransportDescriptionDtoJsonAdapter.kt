/*
 * Converts TransportDescriptionDto to and from a JSON object of nine string fields, any of which
 * may be null or absent. fromJson walks the object's names, stores each matching value in a local
 * variable and builds the DTO once the object is closed. Unknown names are skipped together with
 * their values. toJson writes the nine keys in the same order as the options table.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TransportDescriptionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransportDescriptionDto>() {
    /**
     * This order fixes the indexes 0 to 8 used by the when branches below, so adding or moving a
     * key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "oevIcon",
            "transportIcon",
            "transportLabel",
            "transportIconSuffix",
            "transportText",
            "transportName",
            "transportDirection",
            "transportLabelBgColor",
            "transportLabelTextColor")

    /**
     * One String adapter serves all nine fields, since they share the same type and carry no
     * qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "oevIcon")

    override fun toString(): String = "GeneratedJsonAdapter(TransportDescriptionDto)"

    override fun fromJson(reader: JsonReader): TransportDescriptionDto {
        val errors = emptySet<String>()
        // Every local starts null, so a key absent from the input leaves the matching property
        // null rather than raising an error.
        var oevIcon: String? = null
        var transportIcon: String? = null
        var transportLabel: String? = null
        var transportIconSuffix: String? = null
        var transportText: String? = null
        var transportName: String? = null
        var transportDirection: String? = null
        var transportLabelBgColor: String? = null
        var transportLabelTextColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is stored as null without complaint, unlike the non-null
                // lists in the ticket confirmation adapter.
                0 -> oevIcon = stringAdapter.fromJson(reader)
                1 -> transportIcon = stringAdapter.fromJson(reader)
                2 -> transportLabel = stringAdapter.fromJson(reader)
                3 -> transportIconSuffix = stringAdapter.fromJson(reader)
                4 -> transportText = stringAdapter.fromJson(reader)
                // If a key appears twice, the later value overwrites the earlier one. For example,
                // transportName "A" followed by transportName "B" yields "B".
                5 -> transportName = stringAdapter.fromJson(reader)
                6 -> transportDirection = stringAdapter.fromJson(reader)
                7 -> transportLabelBgColor = stringAdapter.fromJson(reader)
                8 -> transportLabelTextColor = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped after the name, or the reader would stay on that
                    // value and the next selectName would misread it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return TransportDescriptionDto(
            oevIcon = oevIcon,
            transportIcon = transportIcon,
            transportLabel = transportLabel,
            transportIconSuffix = transportIconSuffix,
            transportText = transportText,
            transportName = transportName,
            transportDirection = transportDirection,
            transportLabelBgColor = transportLabelBgColor,
            transportLabelTextColor = transportLabelTextColor
        )
    }

    /**
     * Null properties are still passed to the string adapter, which handles them; only a null DTO
     * itself is rejected here.
     */
    override fun toJson(writer: JsonWriter, value: TransportDescriptionDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oevIcon")
        stringAdapter.toJson(writer, value.oevIcon)
        writer.name("transportIcon")
        stringAdapter.toJson(writer, value.transportIcon)
        writer.name("transportLabel")
        stringAdapter.toJson(writer, value.transportLabel)
        writer.name("transportIconSuffix")
        stringAdapter.toJson(writer, value.transportIconSuffix)
        writer.name("transportText")
        stringAdapter.toJson(writer, value.transportText)
        writer.name("transportName")
        stringAdapter.toJson(writer, value.transportName)
        writer.name("transportDirection")
        stringAdapter.toJson(writer, value.transportDirection)
        writer.name("transportLabelBgColor")
        stringAdapter.toJson(writer, value.transportLabelBgColor)
        writer.name("transportLabelTextColor")
        stringAdapter.toJson(writer, value.transportLabelTextColor)
        writer.endObject()
    }
}
