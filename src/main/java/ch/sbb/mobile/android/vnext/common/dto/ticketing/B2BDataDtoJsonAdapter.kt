/*
 * Maps B2BDataDto to and from a JSON object with the keys roleId and contractId. A single String
 * adapter serves both fields. While reading, keys may come in any order and unknown keys are
 * skipped. Null or absent fields are gathered into one error set, and the set is thrown as a
 * single exception once the object has been read. Writing emits roleId, then contractId.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class B2BDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<B2BDataDto>() {

    /**
     * The index returned by selectName follows this list: 0 is roleId, 1 is contractId, -1 is any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "roleId",
        "contractId"
    )

    /**
     * Both fields are strings, so this single adapter serves roleId and contractId alike.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "roleId")

    override fun toString() = "GeneratedJsonAdapter(B2BDataDto)"

    override fun fromJson(reader: JsonReader): B2BDataDto? {

        var roleId: String? = null
        // The _Errors flags keep a null value from being reported again as a missing key.
        var roleId_Errors = false

        var contractId: String? = null
        var contractId_Errors = false
        // Each JsonErrors call receives the set so far and its result replaces it.
        var errorMessage: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                0 -> {
                    val temp_roleId = stringAdapter.fromJson(reader)
                    if (temp_roleId == null) {
                        errorMessage =
                            JsonErrors.unexpectedNull(
                                "roleId",
                                "roleId",
                                reader,
                                errorMessage
                            )
                        roleId_Errors = true
                    } else {
                        // If roleId appears twice, the last non-null value is kept.
                        roleId = temp_roleId
                    }
                }

                1 -> {
                    val temp_contractId = stringAdapter.fromJson(reader)
                    if (temp_contractId == null) {
                        errorMessage =
                            JsonErrors.unexpectedNull(
                                "contractId", "contractId", reader,
                                errorMessage
                            )
                        contractId_Errors = true
                    } else {
                        // If contractId appears twice, the last non-null value is kept.
                        contractId = temp_contractId
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-property checks come after endObject so that every key has been read.
        reader.endObject()
        // Example: for {"roleId":null}, roleId is already flagged, so only contractId is reported
        // missing here.
        if (!roleId_Errors && roleId == null) {
            errorMessage = JsonErrors.missingProperty(
                "roleId",
                "roleId",
                reader,
                errorMessage
            )
        }

        if (!contractId_Errors && contractId == null) {
            errorMessage = JsonErrors.missingProperty(
                "contractId",
                "contractId",
                reader,
                errorMessage
            )
        }

        // The non-null assertions depend on every unset field having produced an entry in the
        // error set.
        if (errorMessage.isEmpty()) {
            return B2BDataDto(roleId!!, contractId!!)
        } else {
            // All problems are joined with newlines into a single JsonDataException.
            throw JsonDataException(errorMessage.joinToString("\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value_: B2BDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // roleId is always written before contractId.
        writer.beginObject()
        writer.name("roleId")
        stringAdapter.toJson(writer, value_.roleId)
        writer.name("contractId")
        stringAdapter.toJson(writer, value_.contractId)
        writer.endObject()
    }
}
