/*
 * Maps LegGroupDto to a JSON object with three required properties: the string id, the boolean
 * allLegsSelectionMandatory and a nested price object. Each property gets its own adapter from
 * Moshi at construction. fromJson reads keys in any order and records null and absence problems
 * for each property in a shared error set. Only after endObject does it decide between building
 * the DTO and throwing one JsonDataException that lists every problem. toJson emits id,
 * allLegsSelectionMandatory and price in that fixed order and rejects a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class LegGroupDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LegGroupDto>() {

    val options: JsonReader.Options
    val stringAdapter: JsonAdapter<String>
    val booleanAdapter: JsonAdapter<Boolean>
    val priceAdapter: JsonAdapter<PriceDto>

    init {

        // Positions here give the indices 0, 1 and 2 that the when branches in fromJson match.
        this.options = JsonReader.Options.of(
            "id", "allLegsSelectionMandatory", "price"
        )

        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")

        // The adapter is looked up for the JVM primitive boolean type; javaPrimitiveType is
        // non-null for Boolean, so the assertion does not fail.
        this.booleanAdapter =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "allLegsSelectionMandatory")

        // Price objects are parsed and written through the adapter Moshi holds for PriceDto.
        this.priceAdapter = moshi.adapter(PriceDto::class.java, emptySet(), "price")
    }

    override fun fromJson(reader: JsonReader): LegGroupDto? {

        reader.beginObject()

        var allLegsSelectionMandatory: Boolean? = null
        var price: PriceDto? = null
        // Accumulates one message per problem, filled by the JsonErrors calls below.
        var errors: Set<String?> = emptySet<String?>()
        // Set once a null was read, so no second error is reported for the same property
        var ignoreAbsentAllLegsSelectionMandatory: Boolean
        var ignoreAbsentPrice: Boolean

        ignoreAbsentAllLegsSelectionMandatory = false
        ignoreAbsentPrice = false

        var id: String? = null
        var ignoreAbsentId: Boolean = false

        while (reader.hasNext()) {
            val index = reader.selectName(this@LegGroupDtoJsonAdapter.options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    // Keys outside options are skipped together with their whole value, including
                    // nested objects or arrays.
                    reader.skipValue()
                }

                0 -> {
                    val idValue = this@LegGroupDtoJsonAdapter.stringAdapter.fromJson(
                        reader
                    )
                    if (idValue == null) {
                        ignoreAbsentId = true
                        errors = JsonErrors.unexpectedNull(
                            "id",
                            "id",
                            reader,
                            errors
                        )
                    } else {
                        id = idValue
                    }
                }

                1 -> {
                    val mandatoryValue = this@LegGroupDtoJsonAdapter.booleanAdapter.fromJson(
                        reader
                    )
                    if (mandatoryValue == null) {
                        ignoreAbsentAllLegsSelectionMandatory = true
                        errors =
                            JsonErrors.unexpectedNull(
                                "allLegsSelectionMandatory",
                                "allLegsSelectionMandatory",
                                reader,
                                errors
                            )
                    } else {
                        allLegsSelectionMandatory = mandatoryValue
                    }
                }

                2 -> {
                    val priceValue = this@LegGroupDtoJsonAdapter.priceAdapter.fromJson(
                        reader
                    )
                    // A JSON null price is reported here, so price must be both present and
                    // non-null. For example,
                    // {"id":"a","allLegsSelectionMandatory":true,"price":null} fails with exactly
                    // one error.
                    if (priceValue == null) {
                        ignoreAbsentPrice = true
                        errors = JsonErrors.unexpectedNull(
                            "price",
                            "price",
                            reader,
                            errors
                        )
                    } else {
                        price = priceValue
                    }
                }

                else -> {}
            }
        }

        // Absence checks run only after the object is fully consumed, so a key may appear anywhere
        // in it.
        reader.endObject()

        // The three checks are independent. For example, {} yields three missing-property entries,
        // one each for id, allLegsSelectionMandatory and price, all reported together.
        if (ignoreAbsentId == false && id == null) {
            errors = JsonErrors.missingProperty(
                "id",
                "id",
                reader,
                errors
            )
        }

        if (ignoreAbsentAllLegsSelectionMandatory == false && allLegsSelectionMandatory == null) {
            errors = JsonErrors.missingProperty(
                "allLegsSelectionMandatory", "allLegsSelectionMandatory", reader, errors
            )
        }

        if (ignoreAbsentPrice == false && price == null) {
            errors = JsonErrors.missingProperty(
                "price",
                "price",
                reader,
                errors
            )
        }

        // An empty error set is what the three non-null assertions rely on. Exceptions raised
        // inside an adapter, such as for a malformed price object, are not collected and end
        // parsing at once.
        return if (errors.size == 0) {
            LegGroupDto(id!!, allLegsSelectionMandatory!!, price!!)
        } else {
            throw JsonDataException(errors.joinToString("\n"))
            null
        }
    }


    override fun toJson(writer: JsonWriter, value: LegGroupDto?) {

        if (value != null) {
            writer.beginObject()
            val keyWriter = writer

            val v = "id"

            // keyWriter and keyWriter2 are the same object as writer, so every name and value goes
            // to one stream in sequence.
            keyWriter.name(v)
            this@LegGroupDtoJsonAdapter.stringAdapter.toJson(
                writer,
                value.id
            )

            val keyWriter2 = writer

            val v2 = "allLegsSelectionMandatory"

            keyWriter2.name(v2)
            // Writes the flag, then the name of the following "price" property
            this@LegGroupDtoJsonAdapter.booleanAdapter.toJson(writer, value.allLegsSelectionMandatory)
            writer.name("price")

            this@LegGroupDtoJsonAdapter.priceAdapter.toJson(
                writer,
                value.price
            )
            writer.endObject()
        } else {
            // A null DTO is refused; nullSafe() is needed to write null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    /**
     * The capacity is only a starting size; the text is the prefix, the DTO name and ')'.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("LegGroupDto")
        append(')')
    }
}
