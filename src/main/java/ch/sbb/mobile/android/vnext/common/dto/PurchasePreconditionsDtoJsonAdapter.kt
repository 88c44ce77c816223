package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapterProvider
import com.cyletec.JsonErrorReporter
import com.cyletec.JsonErrorSets
import com.cyletec.JsonInput
import com.cyletec.JsonNameOptions
import com.cyletec.JsonOutput
import com.cyletec.JsonTypeFactory
import com.cyletec.JsonValueAdapter
import com.cyletec.NoneValue
import com.cyletec.ServiceCallDispatcher

/**
 * A [JsonValueAdapter] for [PurchasePreconditionsDto].
 */
class PurchasePreconditionsDtoJsonAdapter(adapterProvider: JsonAdapterProvider) : JsonValueAdapter<PurchasePreconditionsDto>() {

    /**
     * matchName returns an index into this name list. The 0, 1 and 2 branches in read depend on
     * this order, and -1 means an unlisted name.
     */
    private val propertyOptions = JsonNameOptions.forNames("termsAndConditions", "marketingPermission", "marketingPermissions")
    private val termsAndConditionsAdapter: JsonValueAdapter<TermsAndConditionsDto> =
        adapterProvider.adapterFor(TermsAndConditionsDto::class.java, NoneValue.EMPTY, "termsAndConditions")
    private val marketingPermissionAdapter: JsonValueAdapter<MarketingPermissionDto> =
        adapterProvider.adapterFor(MarketingPermissionDto::class.java, NoneValue.EMPTY, "marketingPermission")
    /**
     * Resolved with a parameterized List type so the adapter knows the element type.
     */
    private val marketingPermissionsAdapter: JsonValueAdapter<List<DifferentiatedMarketingPermissionDto>> = adapterProvider.adapterFor(
        JsonTypeFactory.parameterizedType(
            List::class.java,
            DifferentiatedMarketingPermissionDto::class.java
        ),
        NoneValue.EMPTY,
        "marketingPermissions"
    )

    /** @inheritDoc */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun read(reader: JsonInput): PurchasePreconditionsDto? {
        reader.openObject()
        var errors: Set<*> = NoneValue.EMPTY
        var termsAndConditions: TermsAndConditionsDto? = null
        var marketingPermission: MarketingPermissionDto? = null
        var marketingPermissions: List<DifferentiatedMarketingPermissionDto>? = null

        // One flag per required field, set when the entry was present but read as null. This keeps
        // the checks after closeObject from reporting the same field again.
        var termsAndConditionsMissingReported = false
        var marketingPermissionMissingReported = false
        var marketingPermissionsMissingReported = false

        while (reader.hasNextEntry()) {
            when (reader.matchName(propertyOptions)) {
                0 -> {
                    val result = termsAndConditionsAdapter.read(reader)
                    if (result == null) {
                        errors = JsonErrorSets.errorSetWithMessage("termsAndConditions", "termsAndConditions", reader, errors)
                        termsAndConditionsMissingReported = true
                    } else {
                        termsAndConditions = result
                    }
                }
                1 -> {
                    val result = marketingPermissionAdapter.read(reader)
                    if (result == null) {
                        errors = JsonErrorSets.errorSetWithMessage("marketingPermission", "marketingPermission", reader, errors)
                        marketingPermissionMissingReported = true
                    } else {
                        marketingPermission = result
                    }
                }
                2 -> {
                    val result = marketingPermissionsAdapter.read(reader)
                    if (result == null) {
                        errors = JsonErrorSets.errorSetWithMessage("marketingPermissions", "marketingPermissions", reader, errors)
                        marketingPermissionsMissingReported = true
                    } else {
                        marketingPermissions = result
                    }
                }
                -1 -> {
                    // Unknown entries are skipped, name first and then value, so added server
                    // fields do not break parsing.
                    reader.skipEntryName()
                    reader.skipEntryValue()
                }
            }
        }

        // The missing checks below run only after the whole object is consumed. Before that, an
        // absent field cannot be told from a later one.
        reader.closeObject()

        // All three fields are required, and each field absent from the object adds its own
        // message. Every problem is collected before deciding, instead of stopping at the first.
        if (!termsAndConditionsMissingReported && termsAndConditions == null) {
            errors = JsonErrorSets.errorSetFromMessage("termsAndConditions", "termsAndConditions", reader, errors)
        }
        if (!marketingPermissionMissingReported && marketingPermission == null) {
            errors = JsonErrorSets.errorSetFromMessage("marketingPermission", "marketingPermission", reader, errors)
        }
        if (!marketingPermissionsMissingReported && marketingPermissions == null) {
            errors = JsonErrorSets.errorSetFromMessage("marketingPermissions", "marketingPermissions", reader, errors)
        }

        // The !! calls rely on each field that is still null having added an error. Otherwise all
        // messages are joined one per line and reported, and null is returned instead of a partial
        // object.
        return if (errors.isEmpty()) {
            PurchasePreconditionsDto(
                termsAndConditions = termsAndConditions!!,
                marketingPermission = marketingPermission!!,
                marketingPermissions = marketingPermissions!!
            )
        } else {
            JsonErrorReporter.report(errors.joinToString("\n"))
            null
        }
    }

    /** @inheritDoc */
    override fun write(writer: JsonOutput, value: PurchasePreconditionsDto?) {
        if (value == null) {
            ServiceCallDispatcher.throwNullValue()
            return
        }
        writer.openObject()
        // Every field is written, in constructor order, with its own adapter.
        writer.writeName("termsAndConditions")
        termsAndConditionsAdapter.write(writer, value.termsAndConditions)
        writer.writeName("marketingPermission")
        marketingPermissionAdapter.write(writer, value.marketingPermission)
        writer.writeName("marketingPermissions")
        marketingPermissionsAdapter.write(writer, value.marketingPermissions)
        writer.closeObject()
    }

    /** @inheritDoc */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PurchasePreconditionsDto)"
    }
}
