package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.NationalPlaceSelectionsDto
import com.cyletec.CollectionUtils3
import com.cyletec.JsonAdapter3
import com.cyletec.Logger4
import com.cyletec.NoneValue
import com.cyletec.PrimitiveHelpers
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TextUtils2
import com.cyletec.TypeTokenFactory
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.wp4

/**
 * Reads and writes NationalPrebookingRequestDto.LoggedIn as a JSON object. Every property except
 * b2bData must be present and non-null, or no object is built.
 */
class NationalPrebookingRequestDto_LoggedInJsonAdapter(moshi: JsonAdapter3) : ao4<NationalPrebookingRequestDto.LoggedIn>() {
    @JvmField
    val options: Scheduler3 = Scheduler3.of("purchaseSessionId", "purchaseTokens", "requestValidFromNowTicketWithoutValidityDurationCheck", "requestValidFromNowTicket", "selectedReservations", "b2bData")
    @JvmField
    val stringAdapter: ao4<String> = moshi.adapter(String::class.java, NoneValue.EMPTY, "purchaseSessionId")
    @JvmField
    val purchaseTokensAdapter: ao4<List<String>> = moshi.adapter(TypeTokenFactory.parameterized(List::class.java, String::class.java), NoneValue.EMPTY, "purchaseTokens")
    /**
     * Both boolean properties use this one adapter, even though it is created with the first
     * property's name.
     */
    @JvmField
    val booleanAdapter: ao4<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, NoneValue.EMPTY, "requestValidFromNowTicketWithoutValidityDurationCheck")
    @JvmField
    val selectedReservationsAdapter: ao4<List<NationalPlaceSelectionsDto>> = moshi.adapter(TypeTokenFactory.parameterized(List::class.java, NationalPlaceSelectionsDto::class.java), NoneValue.EMPTY, "selectedReservations")
    @JvmField
    val b2bDataAdapter: ao4<B2BDataDto?> = moshi.adapter(B2BDataDto::class.java, NoneValue.EMPTY, "b2bData")

    override fun a(reader: fp4): NationalPrebookingRequestDto.LoggedIn? {
        reader.d()
        var errorBuilderMutSetOf: Set<String> = NoneValue.EMPTY
        // These flags mark a property that arrived as an explicit null and was already reported.
        // They stop the missing-property check after the loop from adding a second error for it.
        var messageForNull2 = false
        var nullMessageStr2 = false
        var nullMessage2Str2 = false
        // Cleared bits mark the boolean properties that were present in the JSON
        var num = -1
        var purchaseSessionId: String? = null
        var purchaseTokens: List<String>? = null
        var requestValidFromNowTicketWithoutValidityDurationCheck = false
        var requestValidFromNowTicket = false
        var selectedReservations: List<NationalPlaceSelectionsDto>? = null
        var b2bData: B2BDataDto? = null
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
                0 -> {
                    val result = this.stringAdapter.a(reader)
                    if (result == null) {
                        errorBuilderMutSetOf = TextUtils2.errorSetWithMessage("purchaseSessionId", "purchaseSessionId", reader, errorBuilderMutSetOf)
                        messageForNull2 = true
                    } else {
                        purchaseSessionId = result
                    }
                }
                1 -> {
                    val result = this.purchaseTokensAdapter.a(reader)
                    if (result == null) {
                        errorBuilderMutSetOf = TextUtils2.errorSetWithMessage("purchaseTokens", "purchaseTokens", reader, errorBuilderMutSetOf)
                        nullMessageStr2 = true
                    } else {
                        purchaseTokens = result
                    }
                }
                2 -> {
                    val result = this.booleanAdapter.a(reader)
                    if (result == null) {
                        errorBuilderMutSetOf = TextUtils2.errorSetWithMessage("requestValidFromNowTicketWithoutValidityDurationCheck", "requestValidFromNowTicketWithoutValidityDurationCheck", reader, errorBuilderMutSetOf)
                    } else {
                        requestValidFromNowTicketWithoutValidityDurationCheck = result
                    }
                    // Bit 4 is cleared even when the value was null. In that case the error set
                    // already blocks construction.
                    num = num and 4.inv()
                }
                3 -> {
                    val result = this.booleanAdapter.a(reader)
                    if (result == null) {
                        errorBuilderMutSetOf = TextUtils2.errorSetWithMessage("requestValidFromNowTicket", "requestValidFromNowTicket", reader, errorBuilderMutSetOf)
                    } else {
                        requestValidFromNowTicket = result
                    }
                    num = num and 8.inv()
                }
                4 -> {
                    val result = this.selectedReservationsAdapter.a(reader)
                    if (result == null) {
                        errorBuilderMutSetOf = TextUtils2.errorSetWithMessage("selectedReservations", "selectedReservations", reader, errorBuilderMutSetOf)
                        nullMessage2Str2 = true
                    } else {
                        selectedReservations = result
                    }
                }
                // b2bData is nullable, so a null or absent value is accepted and records no error.
                5 -> {
                    b2bData = this.b2bDataAdapter.a(reader)
                }
            }
        }
        reader.g()
        if (!messageForNull2 && purchaseSessionId == null) {
            errorBuilderMutSetOf = TextUtils2.errorSetFromMessage("purchaseSessionId", "purchaseSessionId", reader, errorBuilderMutSetOf)
        }
        if (!nullMessageStr2 && purchaseTokens == null) {
            errorBuilderMutSetOf = TextUtils2.errorSetFromMessage("purchaseTokens", "purchaseTokens", reader, errorBuilderMutSetOf)
        }
        if (!nullMessage2Str2 && selectedReservations == null) {
            errorBuilderMutSetOf = TextUtils2.errorSetFromMessage("selectedReservations", "selectedReservations", reader, errorBuilderMutSetOf)
        }
        // Errors are collected across all properties first, so one failure lists every bad field,
        // joined by newlines.
        if (errorBuilderMutSetOf.isEmpty()) {
            // -13 is -1 with bits 4 and 8 cleared, so both booleans were read. Any other mask, for
            // example -5 when only requestValidFromNowTicket is absent, goes to the constructor
            // that also takes num.
            if (num == -13) {
                // An empty error set means the three required values are non-null here.
                return NationalPrebookingRequestDto.LoggedIn(purchaseSessionId!!, purchaseTokens!!, requestValidFromNowTicketWithoutValidityDurationCheck, requestValidFromNowTicket, selectedReservations!!, b2bData)
            }
            return NationalPrebookingRequestDto.LoggedIn(purchaseSessionId!!, purchaseTokens!!, requestValidFromNowTicketWithoutValidityDurationCheck, requestValidFromNowTicket, selectedReservations!!, b2bData, num)
        }
        Logger4.fail(CollectionUtils3.joinToString(errorBuilderMutSetOf, "\n", null, null, null, 62))
        return null
    }

    /**
     * A null value writes nothing and reaches throwNullValue instead.
     */
    override fun f(writer: wp4, value: NationalPrebookingRequestDto.LoggedIn?) {
        if (value != null) {
            writer.d()
            writer.g("purchaseSessionId")
            this.stringAdapter.f(writer, value.purchaseSessionId)
            writer.g("purchaseTokens")
            this.purchaseTokensAdapter.f(writer, value.purchaseTokens)
            writer.g("requestValidFromNowTicketWithoutValidityDurationCheck")
            PrimitiveHelpers.writeNamedValue(value.requestValidFromNowTicketWithoutValidityDurationCheck, this.booleanAdapter, writer, "requestValidFromNowTicket")
            PrimitiveHelpers.writeNamedValue(value.requestValidFromNowTicket, this.booleanAdapter, writer, "selectedReservations")
            this.selectedReservationsAdapter.f(writer, value.selectedReservations)
            writer.g("b2bData")
            this.b2bDataAdapter.f(writer, value.b2bData)
            writer.f()
            return
        }
        ServiceCallDispatcher.throwNullValue()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NationalPrebookingRequestDto.LoggedIn)"
    }
}
