/*
 * Converts PurchasePreconditionsDto to and from JSON objects with the Moshi streaming API, handing
 * each of the three properties to an adapter taken from the Moshi instance at construction.
 * Reading walks the object once, keeping known fields, skipping unknown ones and collecting
 * messages for null or absent fields; only after the object closes are the messages joined and
 * thrown as a JsonDataException. Writing emits the three names in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter

/**
 * A [JsonValueAdapter] for [PurchasePreconditionsDto].
 */
class PurchasePreconditionsDtoJsonAdapter(adapterProvider: Moshi) : JsonAdapter<PurchasePreconditionsDto>() {

    /**
     * The position of each name here is its branch number in fromJson's when, so reordering names
     * means renumbering branches.
     */
    private val propertyOptions = JsonReader.Options.of("termsAndConditions", "marketingPermission", "marketingPermissions")
    private val termsAndConditionsAdapter: JsonAdapter<TermsAndConditionsDto> =
        adapterProvider.adapter(TermsAndConditionsDto::class.java, emptySet(), "termsAndConditions")
    private val marketingPermissionAdapter: JsonAdapter<MarketingPermissionDto> =
        adapterProvider.adapter(MarketingPermissionDto::class.java, emptySet(), "marketingPermission")
    /**
     * The list type is built at runtime because the class alone cannot carry the element type; the
     * Moshi instance must supply an adapter for DifferentiatedMarketingPermissionDto.
     */
    private val marketingPermissionsAdapter: JsonAdapter<List<DifferentiatedMarketingPermissionDto>> = adapterProvider.adapter(
        Types.newParameterizedType(
            List::class.java,
            DifferentiatedMarketingPermissionDto::class.java
        ),
        emptySet(),
        "marketingPermissions"
    )

    /** @inheritDoc */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun fromJson(reader: JsonReader): PurchasePreconditionsDto? {
        reader.beginObject()
        // Errors accumulate rather than throwing at once, so one read can report every bad field;
        // each JsonErrors call returns the set that replaces this one.
        var errors: Set<*> = emptySet<String>()
        var termsAndConditions: TermsAndConditionsDto? = null
        var marketingPermission: MarketingPermissionDto? = null
        var marketingPermissions: List<DifferentiatedMarketingPermissionDto>? = null

        // These flags mark fields already reported as an explicit null, so the absence checks
        // after the loop add no second message for them.
        var termsAndConditionsMissingReported = false
        var marketingPermissionMissingReported = false
        var marketingPermissionsMissingReported = false

        while (reader.hasNext()) {
            // selectName gives the index into propertyOptions, or -1 for any other name. A
            // repeated name runs its branch again and the later value overwrites, but the error
            // recorded for an earlier null stays, so {"marketingPermission": null,
            // "marketingPermission": {...}} still fails.
            when (reader.selectName(propertyOptions)) {
                0 -> {
                    val result = termsAndConditionsAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("termsAndConditions", "termsAndConditions", reader, errors)
                        termsAndConditionsMissingReported = true
                    } else {
                        termsAndConditions = result
                    }
                }
                1 -> {
                    val result = marketingPermissionAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("marketingPermission", "marketingPermission", reader, errors)
                        marketingPermissionMissingReported = true
                    } else {
                        marketingPermission = result
                    }
                }
                2 -> {
                    val result = marketingPermissionsAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("marketingPermissions", "marketingPermissions", reader, errors)
                        marketingPermissionsMissingReported = true
                    } else {
                        marketingPermissions = result
                    }
                }
                -1 -> {
                    // Unknown entries are consumed, name and value, so extra fields do not fail
                    // the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Absence is only known once every entry has been read, hence these checks come after
        // endObject.
        if (!termsAndConditionsMissingReported && termsAndConditions == null) {
            errors = JsonErrors.missingProperty("termsAndConditions", "termsAndConditions", reader, errors)
        }
        if (!marketingPermissionMissingReported && marketingPermission == null) {
            errors = JsonErrors.missingProperty("marketingPermission", "marketingPermission", reader, errors)
        }
        if (!marketingPermissionsMissingReported && marketingPermissions == null) {
            errors = JsonErrors.missingProperty("marketingPermissions", "marketingPermissions", reader, errors)
        }

        // Each local still null at this point produced a message in its null branch or absence
        // check, which is what the !! assertions below rely on.
        return if (errors.isEmpty()) {
            PurchasePreconditionsDto(
                termsAndConditions = termsAndConditions!!,
                marketingPermission = marketingPermission!!,
                marketingPermissions = marketingPermissions!!
            )
        } else {
            // All messages go out in one exception, one per line; an empty object {} gets a
            // missing-property report for each of the three names.
            throw JsonDataException(errors.joinToString("\n"))
            null
        }
    }

    /** @inheritDoc */
    override fun toJson(writer: JsonWriter, value: PurchasePreconditionsDto?) {
        // A null DTO is rejected; nullable use needs the adapter wrapped with nullSafe(), as the
        // message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("termsAndConditions")
        termsAndConditionsAdapter.toJson(writer, value.termsAndConditions)
        writer.name("marketingPermission")
        marketingPermissionAdapter.toJson(writer, value.marketingPermission)
        writer.name("marketingPermissions")
        marketingPermissionsAdapter.toJson(writer, value.marketingPermissions)
        writer.endObject()
    }

    /** @inheritDoc */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PurchasePreconditionsDto)"
    }
}
