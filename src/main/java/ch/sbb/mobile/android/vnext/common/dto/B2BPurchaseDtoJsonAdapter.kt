/*
 * Converts B2BPurchaseDto to and from a JSON object in which only invoiceOfficeId is required and
 * must be non-null. fromJson reads members in any order and ignores unknown ones. It fills the
 * three optional fields directly, so a missing or null optional member simply becomes null. Errors
 * for invoiceOfficeId are collected and thrown as one JsonDataException after the object is
 * closed. toJson writes the four members in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class B2BPurchaseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<B2BPurchaseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "invoiceOfficeId",
        "costCenterId",
        "reference1",
        "reference2"
    )

    private val invoiceOfficeIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "invoiceOfficeId"
    )

    /**
     * This nullable adapter is shared by costCenterId, reference1 and reference2.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "costCenterId"
    )

    override fun fromJson(reader: JsonReader): B2BPurchaseDto? {
        reader.beginObject()

        var errors: Set<String> = emptySet()

        var invoiceOfficeId: String? = null
        var costCenterId: String? = null
        var reference1: String? = null
        var reference2: String? = null

        // Only invoiceOfficeId needs its presence tracked, since the other members accept null.
        var invoiceOfficeId_set = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // No object member exists with this name
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = invoiceOfficeIdAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull(
                            "invoiceOfficeId",
                            "invoiceOfficeId",
                            reader,
                            errors
                        )
                        // set non null property to true, because field was explicitly set for field "invoiceOfficeId"
                        invoiceOfficeId_set = true
                        // Skipping the assignment lets the later missing-property check see the
                        // flag, so no second error is added for this member.
                        continue
                    }
                    invoiceOfficeId = value
                }

                // These assignments accept null, so {"invoiceOfficeId":"X","costCenterId":null}
                // builds a DTO with costCenterId, reference1 and reference2 all null.
                1 -> costCenterId = stringAdapter.fromJson(reader)
                2 -> reference1 = stringAdapter.fromJson(reader)
                3 -> reference2 = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // This adds an error only when invoiceOfficeId never appeared; a value that was present
        // but null was already reported in the loop.
        if (!invoiceOfficeId_set && invoiceOfficeId == null) {
            errors = JsonErrors.missingProperty("invoiceOfficeId", "invoiceOfficeId", reader, errors)
        }

        if (errors.isEmpty()) {
            // Null values are passed to the constructor explicitly, so the class defaults for
            // reference1 and reference2 are never used on this path.
            return B2BPurchaseDto(invoiceOfficeId!!, costCenterId, reference1, reference2)
        } else {
            // all collected errors, one per line
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value_: B2BPurchaseDto?) {
        // Null input throws NullPointerException instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        val value_c = value_
        with(writer) {
            beginObject()
            run {
                name("invoiceOfficeId")
                invoiceOfficeIdAdapter.toJson(writer, value_c.invoiceOfficeId)
            }
            run {
                name("costCenterId")
                stringAdapter.toJson(writer, value_c.costCenterId)
            }
            run {
                name("reference1")
                stringAdapter.toJson(writer, value_c.reference1)
            }
            run {
                name("reference2")
                stringAdapter.toJson(writer, value_c.reference2)
            }
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(B2BPurchaseDto)"
}
