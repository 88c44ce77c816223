/*
 * Converts UpdatePaymentMethodRequestDto to and from JSON with Moshi. Each property uses a JSON
 * name with the same spelling. fromJson reads the object in one pass and sends each name, by its
 * index in options, to the matching delegate adapter. Null and missing-property problems are
 * collected in errorSet rather than stopping at the first one, and they are thrown together as one
 * JsonDataException. toJson writes both names in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import java.io.IOException

class UpdatePaymentMethodRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdatePaymentMethodRequestDto>() {
    /**
     * selectName returns the index in this list, so index 0 is customDescription and index 1 is
     * halfFarePlusContractIds, and the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customDescription",
            "halfFarePlusContractIds")

    /**
     * The trailing name is the field name Moshi uses in its own error messages for this delegate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "customDescription")

    /**
     * Typed as a non-null List, but its result is stored in a nullable property, so a JSON null
     * here is kept without recording an error.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(newParameterizedType(List::class.java, String::class.java), emptySet(),
            "halfFarePlusContractIds")

    override fun toString(): String = "GeneratedJsonAdapter(UpdatePaymentMethodRequestDto)"

    override fun fromJson(
        reader: JsonReader
    ): UpdatePaymentMethodRequestDto {
        var errorSet: Set<String> = emptySet()
        var customDescription: String? = null
        var halfFarePlusContractIds: List<String>? = null
        // An explicit null is reported once, not again as a missing property.
        var customDescriptionWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val nonNullValue = stringAdapter.fromJson(reader)
                    if (nonNullValue == null) {
                        errorSet = JsonErrors.unexpectedNull("customDescription", "customDescription",
                                reader, errorSet)
                        customDescriptionWasNull = true
                    } else {
                        customDescription = nonNullValue
                    }
                }
                1 -> {
                    // No null check is done here, and an absent name leaves the value null, which
                    // the DTO accepts.
                    halfFarePlusContractIds = listOfStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This check runs only after endObject because a name can appear anywhere in the object.
        if (!customDescriptionWasNull && customDescription == null) {
            errorSet = JsonErrors.missingProperty("customDescription", "customDescription", reader,
                    errorSet)
        }

        // The !! cannot fail here: an empty errorSet means customDescription was neither null nor
        // absent.
        return if (errorSet.isEmpty()) {
            UpdatePaymentMethodRequestDto(
                    customDescription!!, halfFarePlusContractIds)
        } else {
            val errorMessage = errorSet.joinToString("\n")
            throw JsonDataException(errorMessage)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: UpdatePaymentMethodRequestDto?) {
        // Writing a null DTO is rejected, and callers that need null output must wrap this adapter
        // with nullSafe().
        val nonNullValue = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("customDescription")
        stringAdapter.toJson(writer, nonNullValue.customDescription)
        writer.name("halfFarePlusContractIds")
        listOfStringAdapter.toJson(writer, nonNullValue.halfFarePlusContractIds)
        writer.endObject()
    }
}
