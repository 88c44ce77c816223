/*
 * Reads and writes PurchasePreconditionsUpdateDto as a JSON object in which both the permission
 * list and the accepted terms version are optional. fromJson reports no errors: a field that is
 * absent or given as null ends as null in the DTO, and unknown names are skipped.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter

/**
 * A [JsonValueAdapter] for [PurchasePreconditionsUpdateDto].
 */
class PurchasePreconditionsUpdateDtoJsonAdapter(adapterProvider: Moshi) : JsonAdapter<PurchasePreconditionsUpdateDto>() {

    private val propertyOptions = JsonReader.Options.of("marketingPermissions", "acceptedTermsAndConditionsVersion")
    /**
     * Typed as nullable so a JSON null for the list can be stored directly; the element adapter
     * comes from the Moshi instance.
     */
    private val marketingPermissionsAdapter: JsonAdapter<List<DifferentiatedMarketingPermissionDto>?> = adapterProvider.adapter(
        Types.newParameterizedType(
            List::class.java,
            DifferentiatedMarketingPermissionDto::class.java
        ),
        emptySet(),
        "marketingPermissions"
    )
    private val acceptedTermsAndConditionsVersionAdapter: JsonAdapter<String?> =
        adapterProvider.adapter(String::class.java, emptySet(), "acceptedTermsAndConditionsVersion")

    /** @inheritDoc */
    override fun fromJson(reader: JsonReader): PurchasePreconditionsUpdateDto {
        reader.beginObject()
        var marketingPermissions: List<DifferentiatedMarketingPermissionDto>? = null
        var acceptedTermsAndConditionsVersion: String? = null
        // For a repeated name the last occurrence wins, even a later null over an earlier value:
        // {"acceptedTermsAndConditionsVersion":"a","acceptedTermsAndConditionsVersion":null} gives
        // null.
        while (reader.hasNext()) {
            when (reader.selectName(propertyOptions)) {
                0 -> marketingPermissions = marketingPermissionsAdapter.fromJson(reader)
                1 -> acceptedTermsAndConditionsVersion = acceptedTermsAndConditionsVersionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // No checks are needed since the constructor takes null for both fields; {} yields a DTO
        // with two nulls.
        return PurchasePreconditionsUpdateDto(
            marketingPermissions = marketingPermissions,
            acceptedTermsAndConditionsVersion = acceptedTermsAndConditionsVersion
        )
    }

    /** @inheritDoc */
    override fun toJson(writer: JsonWriter, value: PurchasePreconditionsUpdateDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Both names are written even when a value is null; how the null itself appears is left to
        // the delegate adapter and the writer.
        writer.beginObject()
        writer.name("marketingPermissions")
        marketingPermissionsAdapter.toJson(writer, value.marketingPermissions)
        writer.name("acceptedTermsAndConditionsVersion")
        acceptedTermsAndConditionsVersionAdapter.toJson(writer, value.acceptedTermsAndConditionsVersion)
        writer.endObject()
    }

    /** @inheritDoc */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PurchasePreconditionsUpdateDto)"
    }
}
