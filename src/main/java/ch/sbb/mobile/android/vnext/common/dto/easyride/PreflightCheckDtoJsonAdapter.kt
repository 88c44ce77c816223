package ch.sbb.mobile.android.vnext.common.dto.easyride

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.NoneValue
import com.cyletec.Scheduler3

/**
 * [JsonAdapter] for [PreflightCheckDto].
 */
class PreflightCheckDtoJsonAdapter(moshi: JsonAdapter3) :
    JsonAdapter<PreflightCheckDto>() {
    /**
     * The when branches in read match names by their index in this list, so reordering or
     * inserting names means renumbering those branches.
     */
    val options: Scheduler3 = Scheduler3.of(
        "result", "jmProvider", "totalAmountOfPendingPayments", "additionalInfoForUser"
    )

    val resultAdapter: JsonAdapter<PreflightResult?> = moshi.adapter(
        PreflightResult::class.java, NoneValue.INSTANCE, "result"
    )
    val jmProviderAdapter: JsonAdapter<JmProvider?> = moshi.adapter(
        JmProvider::class.java, NoneValue.INSTANCE, "jmProvider"
    )
    val totalAmountAdapter: JsonAdapter<PriceBigDecimal?> = moshi.adapter(
        PriceBigDecimal::class.java, NoneValue.INSTANCE, "totalAmountOfPendingPayments"
    )
    val additionalInfoAdapter: JsonAdapter<AdditionalInfoForUserValueDto?> = moshi.adapter(
        AdditionalInfoForUserValueDto::class.java, NoneValue.INSTANCE, "additionalInfoForUser"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(PreflightCheckDto)"
    }

    /**
     * Reads one object. result and jmProvider are required; the other two fields are optional.
     * Problems are collected rather than thrown, so every bad field is logged together, and the
     * method returns null instead of a partial DTO.
     */
    override fun read(reader: JsonReader): PreflightCheckDto? {
        reader.beginObject()
        var result: PreflightResult? = null
        // Set only when a null result has already been reported, so the missing-field check after
        // the loop does not add a second error for it.
        var resultSet = false
        var jmProvider: JmProvider? = null
        var jmProviderSet = false
        var totalAmountOfPendingPayments: PriceBigDecimal? = null
        var additionalInfoForUser: AdditionalInfoForUserValueDto? = null
        var errorBundle: Set<*> = NoneValue.INSTANCE

        // A repeated name overwrites the earlier value, but an error already recorded for it
        // stays.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = resultAdapter.read(reader)
                    if (result == null) {
                        errorBundle = BundleUtils.errorSetWithMessage("result", "result", reader, errorBundle)
                        resultSet = true
                    }
                }
                1 -> {
                    jmProvider = jmProviderAdapter.read(reader)
                    if (jmProvider == null) {
                        errorBundle =
                            BundleUtils.errorSetWithMessage("jmProvider", "jmProvider", reader, errorBundle)
                        jmProviderSet = true
                    }
                }
                // Optional: an absent or null value leaves the field null without an error.
                2 -> {
                    totalAmountOfPendingPayments = totalAmountAdapter.read((reader))
                }
                3 -> {
                    additionalInfoForUser = additionalInfoAdapter.read(reader)
                }
            }
        }
        reader.endObject()
        if (!resultSet && result == null) {
            errorBundle = BundleUtils.errorSetFromMessage("result", "result", reader, errorBundle)
        }
        if (!jmProviderSet && jmProvider == null) {
            errorBundle = BundleUtils.errorSetFromMessage("jmProvider", "jmProvider", reader, errorBundle)
        }
        // The !! below run only on this branch. They rely on every absent or null required field
        // having added an entry to errorBundle.
        return if (errorBundle.isEmpty()) {
            PreflightCheckDto(
                result!!,
                jmProvider!!,
                totalAmountOfPendingPayments,
                additionalInfoForUser
            )
        } else {
            Logger4.reportErrors(errorBundle.joinToString("\n"))
            null
        }
    }

    /**
     * All four names are always written. Optional fields go through their adapters even when null.
     */
    override fun write(writer: JsonWriter, value: PreflightCheckDto?) {
        value ?: return ArgumentChecker.throwNullValue()
        writer.beginObject()
        writer.name("result")
        resultAdapter.write(writer, value.result)
        writer.name("jmProvider")
        jmProviderAdapter.write(writer, value.jmProvider)
        writer.name("totalAmountOfPendingPayments")
        totalAmountAdapter.write(writer, value.totalAmountOfPendingPayments)
        writer.name("additionalInfoForUser")
        additionalInfoAdapter.write(writer, value.additionalInfoForUser)
        writer.endObject()
    }
}
