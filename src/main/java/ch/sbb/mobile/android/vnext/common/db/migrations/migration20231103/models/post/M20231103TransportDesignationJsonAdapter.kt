/*
 * Reads and writes M20231103TransportDesignation JSON with Moshi, where all four properties are
 * required and non-null. fromJson fills local nullable slots as it matches names through the
 * Options table and skips unknown ones, then checks every slot after the object closes. An
 * explicit null and an absent property produce different messages. All problems are joined into
 * one JsonDataException, so the constructor runs only when all four slots hold values. toJson
 * rejects a null designation and passes the nested insignia to its own adapter.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20231103.models.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class M20231103TransportDesignationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<M20231103TransportDesignation>() {
    /**
     * Index order matches the when branches: 0 vehicleType, 1 transportDisplayName, 2
     * transportInsignia, 3 transportExtraInfo.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("vehicleType", "transportDisplayName", "transportInsignia",
        "transportExtraInfo")

    /**
     * Shared by all three string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "vehicleType")

    /**
     * The nested object is read by its own adapter, so an error inside it is thrown from there
     * while this read is still in progress.
     */
    private val m20231103TransportInsigniaAdapter: JsonAdapter<M20231103TransportInsignia> =
            moshi.adapter(M20231103TransportInsignia::class.java, emptySet(), "transportInsignia")

    override fun fromJson(reader: JsonReader): M20231103TransportDesignation = reader.run {
        // Problems are collected and reported together after the whole object was read
        var errors: Set<String?> = emptySet()
        beginObject()
        var vehicleType: String? = null
        var transportDisplayName: String? = null
        var transportInsignia: M20231103TransportInsignia? = null
        var transportExtraInfo: String? = null
        // Set when an explicit null was read, so no missing-property error is added as well
        var vehicleTypeWasNull = false
        var transportDisplayNameWasNull = false
        var transportInsigniaWasNull = false
        var transportExtraInfoWasNull = false
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
                // A later duplicate name overwrites an earlier value, but an error recorded for an
                // earlier null stays in errors.
                0 -> {
                    val value = stringAdapter.fromJson(this)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("vehicleType", "vehicleType", this).message
                        vehicleTypeWasNull = true
                    } else {
                        vehicleType = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(this)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("transportDisplayName",
                            "transportDisplayName", this).message
                        transportDisplayNameWasNull = true
                    } else {
                        transportDisplayName = value
                    }
                }
                2 -> {
                    val value = m20231103TransportInsigniaAdapter.fromJson(this)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("transportInsignia",
                            "transportInsignia", this).message
                        transportInsigniaWasNull = true
                    } else {
                        transportInsignia = value
                    }
                }
                3 -> {
                    val value = stringAdapter.fromJson(this)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("transportExtraInfo",
                            "transportExtraInfo", this).message
                        transportExtraInfoWasNull = true
                    } else {
                        transportExtraInfo = value
                    }
                }
            }
        }
        endObject()
        // Example: {"vehicleType": null} adds an unexpected-null error for vehicleType, and its
        // flag blocks a missing error for it. The other three fields each add a missing error,
        // four messages in all.
        if (!vehicleTypeWasNull && vehicleType == null) {
            errors = errors + Util.missingProperty("vehicleType", "vehicleType", this).message
        }
        if (!transportDisplayNameWasNull && transportDisplayName == null) {
            errors = errors + Util.missingProperty("transportDisplayName",
                    "transportDisplayName", this).message
        }
        if (!transportInsigniaWasNull && transportInsignia == null) {
            errors = errors + Util.missingProperty("transportInsignia",
                    "transportInsignia", this).message
        }
        if (!transportExtraInfoWasNull && transportExtraInfo == null) {
            errors = errors + Util.missingProperty("transportExtraInfo",
                    "transportExtraInfo", this).message
        }
        // Every null slot has added an error above, so when errors is empty the !! in the
        // constructor call cannot fail.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        M20231103TransportDesignation(
            vehicleType = vehicleType!!,
            transportDisplayName = transportDisplayName!!,
            transportInsignia = transportInsignia!!,
            transportExtraInfo = transportExtraInfo!!
        )
    }

    /**
     * Writes the four names in declaration order; the insignia is written by its own adapter as a
     * nested object.
     */
    override fun toJson(writer: JsonWriter, value: M20231103TransportDesignation?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("vehicleType")
        stringAdapter.toJson(writer, value.vehicleType)
        writer.name("transportDisplayName")
        stringAdapter.toJson(writer, value.transportDisplayName)
        writer.name("transportInsignia")
        m20231103TransportInsigniaAdapter.toJson(writer, value.transportInsignia)
        writer.name("transportExtraInfo")
        stringAdapter.toJson(writer, value.transportExtraInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(M20231103TransportDesignation)"
}
