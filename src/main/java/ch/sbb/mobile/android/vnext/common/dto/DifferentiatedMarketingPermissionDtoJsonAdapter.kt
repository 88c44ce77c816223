package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.MarketingPermissionCategory
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapterFactory
import com.cyletec.JsonErrors
import com.cyletec.JsonFailure
import com.cyletec.JsonOptions
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.PrimitiveHelpers
import com.cyletec.ServiceCallDispatcher

public class DifferentiatedMarketingPermissionDtoJsonAdapter(moshi: JsonAdapterFactory) :
        JsonAdapter<DifferentiatedMarketingPermissionDto>() {
    public val options: JsonOptions = JsonOptions.of("category", "granted")

    public val categoryAdapter:
            JsonAdapter<MarketingPermissionCategory?> = moshi.adapter(MarketingPermissionCategory::class.java,
            emptySet(), "category")

    public val grantedAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(),
            "granted")

    public override fun toString(): String =
            "GeneratedJsonAdapter(DifferentiatedMarketingPermissionDto)"

    /**
     * Both fields are required. A JSON null or an absent key for either is reported, and any
     * report makes read return null.
     */
    public override fun read(reader: JsonReader):
            DifferentiatedMarketingPermissionDto? {
        var category: MarketingPermissionCategory? = null
        var granted: Boolean? = null
        var invalidityErrorMessage: Set<String> = emptySet<String>()
        var category_Missing = 0
        // 1 means an explicit null was already reported, so the absence check skips that field.
        var granted_Missing = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    category = categoryAdapter.read(reader) ?: run {
                        invalidityErrorMessage = JsonErrors.errorSetWithMessage("category", "category",
                                reader, invalidityErrorMessage)
                        category_Missing = 1
                        category
                    }
                }

                1 -> {
                    // let yields Unit, which is non-null, so the run block executes only when the
                    // adapter returns null. granted then keeps its earlier value.
                    grantedAdapter.read(reader)?.let { granted = it } ?: run {
                        invalidityErrorMessage = JsonErrors.errorSetWithMessage("granted", "granted",
                                reader, invalidityErrorMessage)
                        granted_Missing = 1
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (category_Missing == 0 && category == null) {
            invalidityErrorMessage = JsonErrors.missingErrorSet("category", "category", reader,
                    invalidityErrorMessage)
        }
        // Null with a flag of 0 means "granted" never appeared.
        if (granted_Missing == 0 && granted == null) {
            invalidityErrorMessage = JsonErrors.missingErrorSet("granted", "granted", reader,
                    invalidityErrorMessage)
        }
        if (!invalidityErrorMessage.isEmpty()) {
            JsonFailure.fail(invalidityErrorMessage.joinToString("\n"))
            return null
        }
        // The !! operators rely on both fields having been reported above when null.
        return DifferentiatedMarketingPermissionDto(category!!, granted!!)
    }

    public override fun write(
        writer: JsonWriter,
        value_: DifferentiatedMarketingPermissionDto?,
    ) {
        // A null DTO is never written. throwNullValue is called instead.
        val value = value_ ?: run { ServiceCallDispatcher.throwNullValue() }
        writer.beginObject()
        writer.name("category")
        categoryAdapter.write(writer, value.category)
        writer.name("granted")
        PrimitiveHelpers.writeAndFlush(value.granted, grantedAdapter, writer)
    }
}
