/*
 * Converts PreflightCheckDto to and from JSON objects, sending each of the four properties through
 * its own adapter, which is fetched once from Moshi at construction. fromJson reads the object's
 * names in any order and keeps the values in local variables. It collects problems in an error
 * set, and only after the closing brace does it check the required properties and either build the
 * DTO or throw one JsonDataException. result and jmProvider are required, while the
 * pending-payments total and the user info may be absent. toJson writes the same four names in a
 * fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * [JsonAdapter] for [PreflightCheckDto].
 */
class PreflightCheckDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PreflightCheckDto>() {
    /**
     * The order of these names fixes the indices that selectName returns: 0 result, 1 jmProvider,
     * 2 totalAmountOfPendingPayments, 3 additionalInfoForUser. Reordering them means renumbering
     * the when branches below.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "result", "jmProvider", "totalAmountOfPendingPayments", "additionalInfoForUser"
    )

    val resultAdapter: JsonAdapter<PreflightResult?> = moshi.adapter(
        PreflightResult::class.java, emptySet(), "result"
    )
    val jmProviderAdapter: JsonAdapter<JmProvider?> = moshi.adapter(
        JmProvider::class.java, emptySet(), "jmProvider"
    )
    val totalAmountAdapter: JsonAdapter<PriceBigDecimal?> = moshi.adapter(
        PriceBigDecimal::class.java, emptySet(), "totalAmountOfPendingPayments"
    )
    val additionalInfoAdapter: JsonAdapter<AdditionalInfoForUserValueDto?> = moshi.adapter(
        AdditionalInfoForUserValueDto::class.java, emptySet(), "additionalInfoForUser"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(PreflightCheckDto)"
    }

    override fun fromJson(reader: JsonReader): PreflightCheckDto? {
        reader.beginObject()
        var result: PreflightResult? = null
        var resultSet = false
        var jmProvider: JmProvider? = null
        var jmProviderSet = false
        var totalAmountOfPendingPayments: PriceBigDecimal? = null
        var additionalInfoForUser: AdditionalInfoForUserValueDto? = null
        // Gathers every problem instead of stopping at the first one; a non-empty set at the end
        // becomes a single exception whose messages are joined with newlines.
        var errorBundle: Set<*> = emptySet<String>()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = resultAdapter.fromJson(reader)
                    // An explicit JSON null for a required property is reported here, and setting
                    // the flag stops the check after the loop from adding a second,
                    // missing-property error for the same key.
                    if (result == null) {
                        errorBundle = JsonErrors.unexpectedNull("result", "result", reader, errorBundle)
                        resultSet = true
                    }
                }
                1 -> {
                    jmProvider = jmProviderAdapter.fromJson(reader)
                    if (jmProvider == null) {
                        errorBundle =
                            JsonErrors.unexpectedNull("jmProvider", "jmProvider", reader, errorBundle)
                        jmProviderSet = true
                    }
                }
                2 -> {
                    // No null check here, so whatever the adapter returns, null included, is kept
                    // without adding an error.
                    totalAmountOfPendingPayments = totalAmountAdapter.fromJson((reader))
                }
                3 -> {
                    additionalInfoForUser = additionalInfoAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves the flag false and the value null, and that combination
        // is what marks it as missing.
        if (!resultSet && result == null) {
            errorBundle = JsonErrors.missingProperty("result", "result", reader, errorBundle)
        }
        if (!jmProviderSet && jmProvider == null) {
            errorBundle = JsonErrors.missingProperty("jmProvider", "jmProvider", reader, errorBundle)
        }
        // The !! assertions below rely on the checks above having put an entry in the set for
        // every null required value.
        return if (errorBundle.isEmpty()) {
            PreflightCheckDto(
                result!!,
                jmProvider!!,
                totalAmountOfPendingPayments,
                additionalInfoForUser
            )
        } else {
            throw JsonDataException(errorBundle.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: PreflightCheckDto?) {
        // A null DTO throws instead of being written; as the message says, callers that need null
        // output wrap the adapter with nullSafe().
        value ?: return throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.name("jmProvider")
        jmProviderAdapter.toJson(writer, value.jmProvider)
        writer.name("totalAmountOfPendingPayments")
        totalAmountAdapter.toJson(writer, value.totalAmountOfPendingPayments)
        writer.name("additionalInfoForUser")
        additionalInfoAdapter.toJson(writer, value.additionalInfoForUser)
        writer.endObject()
    }
}
