/*
 * Reads and writes the logged-in prebooking request as a JSON object with six keys. It uses one
 * delegate adapter per field type, each built once from the given Moshi instance. fromJson walks
 * the object key by key and matches names through the shared options table. It stores each value
 * in a local and collects every problem in a set of messages instead of failing on the first one.
 * Only after the object is closed are absent required keys added, and the set then decides between
 * building the DTO and throwing JsonDataException. toJson writes the same keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.NationalPlaceSelectionsDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class NationalPrebookingRequestDto_LoggedInJsonAdapter(moshi: Moshi) : JsonAdapter<NationalPrebookingRequestDto.LoggedIn>() {
    /**
     * The index of each name here is the case number in the when of fromJson, so reordering these
     * strings without reordering the cases would map values to the wrong fields.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("purchaseSessionId", "purchaseTokens", "requestValidFromNowTicketWithoutValidityDurationCheck", "requestValidFromNowTicket", "selectedReservations", "b2bData")
    /**
     * Used only for purchaseSessionId in this adapter.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "purchaseSessionId")
    @JvmField
    val purchaseTokensAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "purchaseTokens")
    /**
     * One adapter serves both boolean keys.
     */
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "requestValidFromNowTicketWithoutValidityDurationCheck")
    @JvmField
    val selectedReservationsAdapter: JsonAdapter<List<NationalPlaceSelectionsDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, NationalPlaceSelectionsDto::class.java), emptySet(), "selectedReservations")
    /**
     * Declared nullable because b2bData is optional, so fromJson stores its result as it comes,
     * with no null or missing check.
     */
    @JvmField
    val b2bDataAdapter: JsonAdapter<B2BDataDto?> = moshi.adapter(B2BDataDto::class.java, emptySet(), "b2bData")

    override fun fromJson(reader: JsonReader): NationalPrebookingRequestDto.LoggedIn? {
        reader.beginObject()
        // Collects error messages; each JsonErrors call returns the set to use from then on, so
        // its result must be reassigned here.
        var errorBuilderMutSetOf: Set<String> = emptySet()
        // These three flags record that a required key held an explicit null, so the missing-key
        // check after the loop does not report the same key a second time.
        var messageForNull2 = false
        var nullMessageStr2 = false
        var nullMessage2Str2 = false
        // Cleared bits mark the boolean properties that were present in the JSON
        var num = -1
        var purchaseSessionId: String? = null
        var purchaseTokens: List<String>? = null
        // An absent boolean keeps false; num, not these values, records whether the key was
        // actually read.
        var requestValidFromNowTicketWithoutValidityDurationCheck = false
        var requestValidFromNowTicket = false
        var selectedReservations: List<NationalPlaceSelectionsDto>? = null
        var b2bData: B2BDataDto? = null
        // Unknown keys are skipped, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result == null) {
                        errorBuilderMutSetOf = JsonErrors.unexpectedNull("purchaseSessionId", "purchaseSessionId", reader, errorBuilderMutSetOf)
                        messageForNull2 = true
                    } else {
                        purchaseSessionId = result
                    }
                }
                1 -> {
                    val result = this.purchaseTokensAdapter.fromJson(reader)
                    if (result == null) {
                        errorBuilderMutSetOf = JsonErrors.unexpectedNull("purchaseTokens", "purchaseTokens", reader, errorBuilderMutSetOf)
                        nullMessageStr2 = true
                    } else {
                        purchaseTokens = result
                    }
                }
                2 -> {
                    val result = this.booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errorBuilderMutSetOf = JsonErrors.unexpectedNull("requestValidFromNowTicketWithoutValidityDurationCheck", "requestValidFromNowTicketWithoutValidityDurationCheck", reader, errorBuilderMutSetOf)
                    } else {
                        requestValidFromNowTicketWithoutValidityDurationCheck = result
                    }
                    // The bit is cleared even after a null, but that case has already put an error
                    // in the set, so the object is never built from it.
                    num = num and 4.inv()
                }
                3 -> {
                    val result = this.booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errorBuilderMutSetOf = JsonErrors.unexpectedNull("requestValidFromNowTicket", "requestValidFromNowTicket", reader, errorBuilderMutSetOf)
                    } else {
                        requestValidFromNowTicket = result
                    }
                    num = num and 8.inv()
                }
                4 -> {
                    val result = this.selectedReservationsAdapter.fromJson(reader)
                    if (result == null) {
                        errorBuilderMutSetOf = JsonErrors.unexpectedNull("selectedReservations", "selectedReservations", reader, errorBuilderMutSetOf)
                        nullMessage2Str2 = true
                    } else {
                        selectedReservations = result
                    }
                }
                5 -> {
                    // A null and a value are both accepted, and an absent key leaves b2bData null.
                    b2bData = this.b2bDataAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Runs only after endObject, once every key has been seen; for example
        // {"purchaseTokens":[],"selectedReservations":[]} lacks purchaseSessionId and gets a
        // missing-property message here.
        if (!messageForNull2 && purchaseSessionId == null) {
            errorBuilderMutSetOf = JsonErrors.missingProperty("purchaseSessionId", "purchaseSessionId", reader, errorBuilderMutSetOf)
        }
        if (!nullMessageStr2 && purchaseTokens == null) {
            errorBuilderMutSetOf = JsonErrors.missingProperty("purchaseTokens", "purchaseTokens", reader, errorBuilderMutSetOf)
        }
        if (!nullMessage2Str2 && selectedReservations == null) {
            errorBuilderMutSetOf = JsonErrors.missingProperty("selectedReservations", "selectedReservations", reader, errorBuilderMutSetOf)
        }
        // The non-null assertions below rest on the checks above: an empty set means all three
        // required values were assigned.
        if (errorBuilderMutSetOf.isEmpty()) {
            // -1 with bits 4 and 8 cleared is -13, so both booleans were present and the short
            // constructor is used; with only requestValidFromNowTicket present, num is -1 and ~8 =
            // -9 and the overload taking num is called instead.
            if (num == -13) {
                return NationalPrebookingRequestDto.LoggedIn(purchaseSessionId!!, purchaseTokens!!, requestValidFromNowTicketWithoutValidityDurationCheck, requestValidFromNowTicket, selectedReservations!!, b2bData)
            }
            return NationalPrebookingRequestDto.LoggedIn(purchaseSessionId!!, purchaseTokens!!, requestValidFromNowTicketWithoutValidityDurationCheck, requestValidFromNowTicket, selectedReservations!!, b2bData, num)
        }
        // All collected messages are joined by newlines, so one exception reports every bad key at
        // once.
        throw JsonDataException(errorBuilderMutSetOf.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: NationalPrebookingRequestDto.LoggedIn?) {
        // Writes all six keys in the order of the options table, including b2bData when it is
        // null; how that null is emitted is left to its adapter and the writer.
        if (value != null) {
            writer.beginObject()
            writer.name("purchaseSessionId")
            this.stringAdapter.toJson(writer, value.purchaseSessionId)
            writer.name("purchaseTokens")
            this.purchaseTokensAdapter.toJson(writer, value.purchaseTokens)
            writer.name("requestValidFromNowTicketWithoutValidityDurationCheck")
            this.booleanAdapter.toJson(writer, value.requestValidFromNowTicketWithoutValidityDurationCheck)
            writer.name("requestValidFromNowTicket")
            this.booleanAdapter.toJson(writer, value.requestValidFromNowTicket)
            writer.name("selectedReservations")
            this.selectedReservationsAdapter.toJson(writer, value.selectedReservations)
            writer.name("b2bData")
            this.b2bDataAdapter.toJson(writer, value.b2bData)
            writer.endObject()
            return
        }
        // A null DTO is rejected instead of being written as JSON null.
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NationalPrebookingRequestDto.LoggedIn)"
    }
}
