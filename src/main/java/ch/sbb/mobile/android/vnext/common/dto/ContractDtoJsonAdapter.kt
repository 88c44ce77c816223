/*
 * Converts between JSON objects and ContractDto for Moshi, carrying the two string fields
 * contractId and name. Reading walks the object key by key, reads known keys through one shared
 * String adapter and skips all others. Null values and absent keys are gathered into one error
 * set, and a single JsonDataException lists them all. Writing emits both fields in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ContractDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Any>() {

    /**
     * Positions here give the when branches their indexes: contractId is 0 and name is 1, while
     * selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("contractId", "name")

    private val stringAdapter: JsonAdapter<Any> =
        moshi.adapter(String::class.java, emptySet(), "contractId")

    override fun toString(): String = "GeneratedJsonAdapter(ContractDto)"

    override fun fromJson(reader: JsonReader): Any? {
        var errors: Set<*> = emptySet<String>()
        reader.beginObject()
        var contractId: String? = null
        var contractIdWasNull = false
        var name: String? = null
        var nameWasNull = false
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Both the key and its value are skipped so the reader stays positioned on the
                    // next key, even when the skipped value is a nested object.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contractId = stringAdapter.fromJson(reader) as String?
                    if (contractId == null) {
                        val updatedErrors = JsonErrors.unexpectedNull(
                            "contractId",
                            "contractId",
                            reader,
                            errors)
                        // Marks the field as already reported, so the missing-property check after
                        // the loop does not add a second error for it.
                        contractIdWasNull = true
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
        // A key that never appeared leaves the value null and its flag false; for {"name":"N"}
        // only contractId gets a missing-property error.
        if (!contractIdWasNull && contractId == null) {
            val updatedErrors = JsonErrors.missingProperty(
                "contractId",
                "contractId",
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
            // The !! cannot fail here, because an empty error set means both fields were read as
            // non-null.
            return ContractDto(
                contractId = contractId!!,
                name = name!!,
            )
        } else {
            // With {} both fields are missing, so the message has two lines, one per field.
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
            val contract = value_ as ContractDto
            writer.beginObject()
            writer.name("contractId")
            stringAdapter.toJson(writer, contract.contractId)
            writer.name("name")
            stringAdapter.toJson(writer, contract.name)
            writer.endObject()
            return
        }
    }
}
