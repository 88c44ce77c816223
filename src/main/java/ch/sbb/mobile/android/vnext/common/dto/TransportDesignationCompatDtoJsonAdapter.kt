/*
 * Converts TransportDesignationCompatDto to and from JSON with Moshi. All six properties are
 * nullable and none is required. fromJson fills only the keys it finds, skips unknown ones, and
 * never records missing or null values itself. toJson writes all six names in a fixed order and
 * refuses a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibBrands
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibTransport
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@SuppressWarnings("unused")
class TransportDesignationCompatDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TransportDesignationCompatDto>() {
    /**
     * Positions 0 to 5 in this list are the branch numbers in fromJson; changing the order means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vehicleIcon", "transportInsigniaIcon",
            "transportIcon", "transportIconSuffix", "transportLabel", "transportDirection")

    private val vehicleIconAdapter: JsonAdapter<IconLibTransport?> =
        moshi.adapter(IconLibTransport::class.java, emptySet(), "vehicleIcon")

    private val insigniaIconAdapter: JsonAdapter<IconLibBrands?> =
        moshi.adapter(IconLibBrands::class.java, emptySet(), "transportInsigniaIcon")

    /**
     * This single String adapter is shared by transportIcon, transportIconSuffix, transportLabel
     * and transportDirection. It is requested under the transportIcon name.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "transportIcon")

    override fun fromJson(reader: JsonReader): TransportDesignationCompatDto? {
        var vehicleIcon: IconLibTransport? = null

        // Named insigniaIcon here, but passed to the transportInsigniaIcon constructor parameter.
        var insigniaIcon: IconLibBrands? = null

        var transportIcon: String? = null

        var transportIconSuffix: String? = null

        var transportLabel: String? = null

        var transportDirection: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The -1 branch is listed first, which does not change matching because each branch
            // tests a distinct value. An unknown name must still be skipped together with its
            // value.
            when (reader.selectName(options)) {
            -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    vehicleIcon = vehicleIconAdapter.fromJson(reader)
                1 ->
                    insigniaIcon = insigniaIconAdapter.fromJson(reader)
                2 ->
                    transportIcon = stringAdapter.fromJson(reader)
                3 ->
                    transportIconSuffix = stringAdapter.fromJson(reader)
                4 ->
                    transportLabel = stringAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                5 ->
                    transportDirection = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: an object with "transportLabel": "Bus 12" and an unknown key "extra" skips
        // extra and yields a DTO with only transportLabel set and the other five null.
        return TransportDesignationCompatDto(
            vehicleIcon = vehicleIcon,
            transportInsigniaIcon = insigniaIcon,
            transportIcon = transportIcon,
            transportIconSuffix = transportIconSuffix,
            transportLabel = transportLabel,
            transportDirection = transportDirection
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransportDesignationCompatDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        with(writer) {
            beginObject()
            // Each name is written even when its value is null. How a null then appears is left to
            // the property's adapter and the writer's null setting.
            name("vehicleIcon")
            vehicleIconAdapter.toJson(writer, value_.vehicleIcon)

            name("transportInsigniaIcon")
            insigniaIconAdapter.toJson(writer, value_.transportInsigniaIcon)

            name("transportIcon")
            stringAdapter.toJson(writer, value_.transportIcon)

            name("transportIconSuffix")
            stringAdapter.toJson(writer, value_.transportIconSuffix)

            name("transportLabel")
            stringAdapter.toJson(writer, value_.transportLabel)

            name("transportDirection")
            stringAdapter.toJson(writer, value_.transportDirection)

            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransportDesignationCompatDto)"
}
