/*
 * Reads and writes CostCenterDto as a JSON object with costCenterId and name for Moshi. Both
 * string fields are decoded through one shared String adapter, and unknown keys are skipped. Each
 * null or missing field adds to an error set that is checked only after the whole object is
 * consumed. Writing produces the two keys in fixed order and throws on a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CostCenterDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Any>() {

    /**
     * The index of each name here is the number matched in the when below: costCenterId is 0 and
     * name is 1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("costCenterId", "name")

    private val stringAdapter: JsonAdapter<Any> =
        moshi.adapter(String::class.java, emptySet(), "costCenterId")

    override fun toString(): String = "GeneratedJsonAdapter(CostCenterDto)"

    override fun fromJson(reader: JsonReader): Any? {
        // Errors are carried to the end instead of being thrown at once, so one bad object reports
        // every problem together.
        var errors: Set<*> = emptySet<String>()
        reader.beginObject()
        var costCenterId: String? = null
        var costCenterIdWasNull = false
        var name: String? = null
        var nameWasNull = false
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
                0 -> {
                    costCenterId = stringAdapter.fromJson(reader) as String?
                    if (costCenterId == null) {
                        val updatedErrors = JsonErrors.unexpectedNull(
                            "costCenterId",
                            "costCenterId",
                            reader,
                            errors)
                        // This records that the field was present but null, so it is not also
                        // reported as missing.
                        costCenterIdWasNull = true
                        errors = updatedErrors
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) as String?
                    if (name == null) {
                        val updatedErrors = JsonErrors.unexpectedNull(
                            "name",
                            "name",
                            reader,
                            errors)
                        nameWasNull = true
                        errors = updatedErrors
                    }
                }
            }
        }
        reader.endObject()
        // An absent key leaves the value null with its flag unset; for {"costCenterId":"K1"} only
        // name is reported missing.
        if (!costCenterIdWasNull && costCenterId == null) {
            val updatedErrors = JsonErrors.missingProperty(
                "costCenterId",
                "costCenterId",
                reader,
                errors)
            errors = updatedErrors
        }
        if (!nameWasNull && name == null) {
            val updatedErrors = JsonErrors.missingProperty(
                "name",
                "name",
                reader,
                errors)
            errors = updatedErrors
        }
        if (errors.isEmpty()) {
            // The !! are safe only because an empty error set proves both fields were set.
            return CostCenterDto(
                costCenterId = costCenterId!!,
                name = name!!,
            )
        } else {
            // Every collected message is joined with newlines; for {} this gives two lines.
            throw JsonDataException(errors.joinToString(separator = "\n"))
            return null
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Any?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            val costCenter = value_ as CostCenterDto
            writer.beginObject()
            // Keys are always written in this order, whatever order they had when read.
            writer.name("costCenterId")
            stringAdapter.toJson(writer, costCenter.costCenterId)
            writer.name("name")
            stringAdapter.toJson(writer, costCenter.name)
            writer.endObject()
            return
        }
    }
}
