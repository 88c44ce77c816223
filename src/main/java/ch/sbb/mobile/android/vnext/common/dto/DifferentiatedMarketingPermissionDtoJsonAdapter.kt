/*
 * Converts DifferentiatedMarketingPermissionDto to and from JSON, with category and granted both
 * required. category is decoded by the adapter Moshi supplies for MarketingPermissionCategory, and
 * granted by the primitive boolean adapter. Errors from either field are gathered during the read
 * and thrown together after the object is closed.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.MarketingPermissionCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class DifferentiatedMarketingPermissionDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<DifferentiatedMarketingPermissionDto>() {
    public val options: JsonReader.Options = JsonReader.Options.of("category", "granted")

    public val categoryAdapter:
            JsonAdapter<MarketingPermissionCategory?> = moshi.adapter(MarketingPermissionCategory::class.java,
            emptySet(), "category")

    /**
     * The adapter is typed JsonAdapter<Boolean> for the primitive type, and fromJson below still
     * guards against a null result.
     */
    public val grantedAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(),
            "granted")

    public override fun toString(): String =
            "GeneratedJsonAdapter(DifferentiatedMarketingPermissionDto)"

    public override fun fromJson(reader: JsonReader):
            DifferentiatedMarketingPermissionDto? {
        var category: MarketingPermissionCategory? = null
        var granted: Boolean? = null
        var invalidityErrorMessage: Set<String> = emptySet<String>()
        var category_Missing = 0
        var granted_Missing = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    category = categoryAdapter.fromJson(reader) ?: run {
                        invalidityErrorMessage = JsonErrors.unexpectedNull("category", "category",
                                reader, invalidityErrorMessage)
                        category_Missing = 1
                        category
                    }
                }

                1 -> {
                    // The let block returns Unit, which is non-null, so the elvis branch runs only
                    // when the adapter returned null; granted then stays unset, and the flag
                    // prevents a second, missing-property error.
                    grantedAdapter.fromJson(reader)?.let { granted = it } ?: run {
                        invalidityErrorMessage = JsonErrors.unexpectedNull("granted", "granted",
                                reader, invalidityErrorMessage)
                        granted_Missing = 1
                    }
                }

                -1 -> {
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (category_Missing == 0 && category == null) {
            invalidityErrorMessage = JsonErrors.missingProperty("category", "category", reader,
                    invalidityErrorMessage)
        }
        // Example: an object with a category key but no granted key leaves granted null and the
        // flag at 0, so a missing-property error is added and the call throws.
        if (granted_Missing == 0 && granted == null) {
            invalidityErrorMessage = JsonErrors.missingProperty("granted", "granted", reader,
                    invalidityErrorMessage)
        }
        if (!invalidityErrorMessage.isEmpty()) {
            throw JsonDataException(invalidityErrorMessage.joinToString("\n"))
            return null
        }
        // Both !! rely on any null field having added an error above.
        return DifferentiatedMarketingPermissionDto(category!!, granted!!)
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: DifferentiatedMarketingPermissionDto?,
    ) {
        val value = value_ ?: run { throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value.category)
        writer.name("granted")
        grantedAdapter.toJson(writer, value.granted)
        writer.endObject()
    }
}
