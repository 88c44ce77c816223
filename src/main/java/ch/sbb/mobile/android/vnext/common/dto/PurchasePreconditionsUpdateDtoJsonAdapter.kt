package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapterProvider
import com.cyletec.JsonInput
import com.cyletec.JsonNameOptions
import com.cyletec.JsonOutput
import com.cyletec.JsonTypeFactory
import com.cyletec.JsonValueAdapter
import com.cyletec.NoneValue
import com.cyletec.ServiceCallDispatcher

/**
 * A [JsonValueAdapter] for [PurchasePreconditionsUpdateDto].
 */
class PurchasePreconditionsUpdateDtoJsonAdapter(adapterProvider: JsonAdapterProvider) : JsonValueAdapter<PurchasePreconditionsUpdateDto>() {

    private val propertyOptions = JsonNameOptions.forNames("marketingPermissions", "acceptedTermsAndConditionsVersion")
    /**
     * Typed nullable because the list is optional in this DTO.
     */
    private val marketingPermissionsAdapter: JsonValueAdapter<List<DifferentiatedMarketingPermissionDto>?> = adapterProvider.adapterFor(
        JsonTypeFactory.parameterizedType(
            List::class.java,
            DifferentiatedMarketingPermissionDto::class.java
        ),
        NoneValue.EMPTY,
        "marketingPermissions"
    )
    private val acceptedTermsAndConditionsVersionAdapter: JsonValueAdapter<String?> =
        adapterProvider.adapterFor(String::class.java, NoneValue.EMPTY, "acceptedTermsAndConditionsVersion")

    /** @inheritDoc */
    override fun read(reader: JsonInput): PurchasePreconditionsUpdateDto {
        reader.openObject()
        var marketingPermissions: List<DifferentiatedMarketingPermissionDto>? = null
        var acceptedTermsAndConditionsVersion: String? = null
        while (reader.hasNextEntry()) {
            when (reader.matchName(propertyOptions)) {
                // A repeated name overwrites the earlier value, so the last occurrence wins.
                0 -> marketingPermissions = marketingPermissionsAdapter.read(reader)
                1 -> acceptedTermsAndConditionsVersion = acceptedTermsAndConditionsVersionAdapter.read(reader)
                -1 -> {
                    // Unknown entries are skipped, name then value, so additional fields are
                    // ignored.
                    reader.skipEntryName()
                    reader.skipEntryValue()
                }
            }
        }

        reader.closeObject()
        return PurchasePreconditionsUpdateDto(
            marketingPermissions = marketingPermissions,
            acceptedTermsAndConditionsVersion = acceptedTermsAndConditionsVersion
        )
    }

    /** @inheritDoc */
    override fun write(writer: JsonOutput, value: PurchasePreconditionsUpdateDto?) {
        if (value == null) {
            ServiceCallDispatcher.throwNullValue()
            return
        }
        // Both names are always written, even when a value is null. The null is passed on to the
        // field adapter.
        writer.openObject()
        writer.writeName("marketingPermissions")
        marketingPermissionsAdapter.write(writer, value.marketingPermissions)
        writer.writeName("acceptedTermsAndConditionsVersion")
        acceptedTermsAndConditionsVersionAdapter.write(writer, value.acceptedTermsAndConditionsVersion)
        writer.closeObject()
    }

    /** @inheritDoc */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PurchasePreconditionsUpdateDto)"
    }
}
