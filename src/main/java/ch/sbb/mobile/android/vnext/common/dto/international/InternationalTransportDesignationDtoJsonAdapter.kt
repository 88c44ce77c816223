/*
 * Converts JSON objects to and from InternationalTransportDesignationDto using field adapters
 * taken from the Moshi instance at construction. fromJson reads the object's names once and
 * dispatches on each name's index in options. It collects errors in a set and builds the DTO only
 * if that set stays empty; otherwise it throws JsonDataException. Only transportDisplayName is
 * required, and the other three fields may be absent or null. toJson writes all four keys in a
 * fixed order, reading them from DTO properties whose names differ from the JSON keys.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibBrands
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibTransport
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [InternationalTransportDesignationDto].
 */
class InternationalTransportDesignationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InternationalTransportDesignationDto>() {
    /**
     * The order of these names sets the index selectName returns: 0 vehicleIcon, 1
     * transportInsigniaIcon, 2 transportDisplayName, 3 transportExtraInfo. If you reorder them,
     * the when branches in fromJson must change to match.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "vehicleIcon",
        "transportInsigniaIcon",
        "transportDisplayName",
        "transportExtraInfo",
    )
    val vehicleIconAdapter = moshi.adapter<IconLibTransport?>(
        IconLibTransport::class.java,
        emptySet(),
        "vehicleIcon",
    )
    val transportInsigniaIconAdapter = moshi.adapter<IconLibBrands?>(
        IconLibBrands::class.java,
        emptySet(),
        "transportInsigniaIcon",
    )
    val transportDisplayNameAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "transportDisplayName",
    )
    val transportExtraInfoAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "transportExtraInfo")

    public override fun fromJson(reader: JsonReader): InternationalTransportDesignationDto? {
        reader.beginObject()
        var missingProperty: Set<String> = emptySet()
        // This is set false when transportDisplayName arrives as an explicit null, so the check
        // after the loop does not also report it as missing.
        var allowNullTransportDisplayName = true
        var vehicleIcon: IconLibTransport? = null
        var transportInsigniaIcon: IconLibBrands? = null
        var transportDisplayName: String? = null
        var transportExtraInfo: String? = null
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value; for the optional
            // fields, even a later null replaces an earlier value.
            when (reader.selectName(options)) {
                0 -> vehicleIcon = vehicleIconAdapter.fromJson(reader)
                1 -> transportInsigniaIcon = transportInsigniaIconAdapter.fromJson(reader)
                2 -> when (val value = transportDisplayNameAdapter.fromJson(reader)) {
                    null -> {
                        // The set returned by JsonErrors replaces missingProperty, so a null here
                        // makes the read throw even if a later duplicate key supplies a string.
                        missingProperty = JsonErrors.unexpectedNull("transportDisplayName", "transportDisplayName", reader, missingProperty)
                        allowNullTransportDisplayName = false
                    }

                    else -> transportDisplayName = value
                }

                3 -> transportExtraInfo = transportExtraInfoAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its whole
                    // value must be skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (allowNullTransportDisplayName && transportDisplayName == null) {
            missingProperty = JsonErrors.missingProperty("transportDisplayName", "transportDisplayName", reader, missingProperty)
        }
        return when {
            // transportDisplayName!! is reached only with a non-null value, because an absent or
            // null one records an entry and leads to the else branch.
            missingProperty.isEmpty() -> InternationalTransportDesignationDto(
                vehicleIcon,
                transportInsigniaIcon,
                transportDisplayName!!,
                transportExtraInfo,
            )

            else -> {
                throw JsonDataException(missingProperty.joinToString("\n"))
                null
            }
        }
    }

    public override fun toJson(
        writer: JsonWriter,
        value: InternationalTransportDesignationDto?,
    ) {
        when (value) {
            null -> throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            else -> {
                writer.beginObject()
                // The JSON key vehicleIcon is written from the DTO's transport property,
                // transportInsigniaIcon from brands, transportDisplayName from designation and
                // transportExtraInfo from label.
                writer.name("vehicleIcon")
                vehicleIconAdapter.toJson(writer, value.transport)
                writer.name("transportInsigniaIcon")
                transportInsigniaIconAdapter.toJson(writer, value.brands)
                writer.name("transportDisplayName")
                transportDisplayNameAdapter.toJson(writer, value.designation)
                writer.name("transportExtraInfo")
                transportExtraInfoAdapter.toJson(writer, value.label)
                writer.endObject()
            }
        }
    }

    /**
     * @return the object as String.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(${"InternationalTransportDesignationDto"})"
}
