/*
 * Converts CheckoutForgottenReportDto to and from a JSON object with journeyId, emailAddress and a
 * nested checkoutStation object. One String adapter serves both text fields, and the station goes
 * to whatever adapter Moshi supplies for CheckoutStationDto. fromJson gathers null and absent-key
 * messages for all three fields and throws them together as one JsonDataException, while toJson
 * writes all three keys and rejects a null value.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Declared for the nullable type, yet toJson still throws on null and fromJson either returns an
 * instance or throws.
 */
internal class CheckoutForgottenReportDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutForgottenReportDto?>() {
    /**
     * Indexes 0, 1 and 2 here match the when branches in fromJson, so the order must stay in step
     * with them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("journeyId", "emailAddress", "checkoutStation")

    /**
     * This single instance reads and writes both journeyId and emailAddress.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "journeyId",
        )

    /**
     * Errors inside the nested station object are thrown by that adapter directly and are not
     * merged into this adapter's missing set.
     */
    private val checkoutStationDtoAdapter = moshi.adapter<CheckoutStationDto>(
        CheckoutStationDto::class.java,
        emptySet(),
        "checkoutStation",
    )

    // Collects every null or missing property before reporting them together.
    override fun fromJson(reader: JsonReader): CheckoutForgottenReportDto? {
        reader.beginObject()
        var journeyId: String? = null
        var emailAddress: String? = null
        var checkoutStation: CheckoutStationDto? = null
        var missing: Set<String> = emptySet()
        var hasJourneyId: Boolean = false
        var hasEmailAddress: Boolean = false
        // Flags mark a key that held null so it is not also reported as missing;
        // {"journeyId":"x","checkoutStation":null} gives two messages, an unexpected null for
        // checkoutStation and a missing emailAddress, joined by a newline.
        var hasCheckoutStation: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unread by selectName, so name and value are both
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    journeyId = stringAdapter.fromJson(reader)
                    if (journeyId == null) {
                        missing = JsonErrors.unexpectedNull("journeyId", "journeyId", reader, missing)
                        hasJourneyId = true
                    }
                }
                1 -> {
                    emailAddress = stringAdapter.fromJson(reader)
                    if (emailAddress == null) {
                        missing = JsonErrors.unexpectedNull("emailAddress", "emailAddress", reader, missing)
                        hasEmailAddress = true
                    }
                }
                2 -> {
                    checkoutStation = checkoutStationDtoAdapter.fromJson(reader)
                    if (checkoutStation == null) {
                        missing = JsonErrors.unexpectedNull("checkoutStation", "checkoutStation", reader, missing)
                        hasCheckoutStation = true
                    }
                }
            }
        }
        reader.endObject()

        if (!hasJourneyId && journeyId == null) {
            missing = JsonErrors.missingProperty("journeyId", "journeyId", reader, missing)
        }
        if (!hasEmailAddress && emailAddress == null) {
            missing = JsonErrors.missingProperty("emailAddress", "emailAddress", reader, missing)
        }
        if (!hasCheckoutStation && checkoutStation == null) {
            missing = JsonErrors.missingProperty("checkoutStation", "checkoutStation", reader, missing)
        }

        // The non-null assertions hold because an empty set means each field was read and none was
        // null.
        return if (missing.isEmpty()) {
            CheckoutForgottenReportDto(
                journeyId!!,
                emailAddress!!,
                checkoutStation!!,
            )
        } else {
            throw JsonDataException(missing.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckoutForgottenReportDto?) {
        // A null value throws NullPointerException instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()
        writer.name("journeyId")
        stringAdapter.toJson(writer, value.journeyId)
        writer.name("emailAddress")
        stringAdapter.toJson(writer, value.emailAddress)
        writer.name("checkoutStation")
        checkoutStationDtoAdapter.toJson(writer, value.checkoutStation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutForgottenReportDto)"
}
