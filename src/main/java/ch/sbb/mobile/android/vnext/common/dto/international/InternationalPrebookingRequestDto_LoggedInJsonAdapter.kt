package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelerDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.ir2
import com.cyletec.ny0
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

/**
 * Has the same required fields as the Guest adapter minus email. b2bData and travelersWithGenders
 * are optional.
 */
class InternationalPrebookingRequestDto_LoggedInJsonAdapter(moshi: zz5) : ao4() {
    /**
     * Branch indices in a() follow this order, and index 4 is b2bData here, not email.
     */
    val options: tl7 = tl7.A(
        "purchaseSessionId", "purchaseTokens", "selectedReservations", "travelersWithGenders", "b2bData"
    )

    val purchaseSessionIdAdapter: ao4 = moshi.b(String::class.java, ir2.a, "purchaseSessionId")

    val purchaseTokensAdapter: ao4 = moshi.b(
        fuf.l(List::class.java, String::class.java),
        ir2.a, "purchaseTokens"
    )

    val selectedReservationsAdapter: ao4 = moshi.b(
        fuf.l(List::class.java, InternationalSelectedReservationDto::class.java),
        ir2.a, "selectedReservations"
    )

    val travelersWithGendersAdapter: ao4 = moshi.b(
        fuf.l(List::class.java, TicketOfferTravelerDto::class.java),
        ir2.a, "travelersWithGenders"
    )

    val b2bDataAdapter: ao4 = moshi.b(B2BDataDto::class.java, ir2.a, "b2bData")

    override fun a(reader: fp4): Any? {
        var errors: Set<String> = ir2.a
        reader.d()
        var purchaseSessionId: String? = null
        var purchaseSessionIdWasNull: Boolean = false
        var purchaseTokens: List<String>? = null
        var purchaseTokensWasNull: Boolean = false
        var selectedReservations: List<InternationalSelectedReservationDto>? = null
        var selectedReservationsWasNull: Boolean = false
        var travelersWithGenders: List<TicketOfferTravelerDto>? = null
        // Has no WasNull flag because b2bData is optional and never checked after the loop.
        var b2bData: B2BDataDto? = null
        loop@ while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                    continue@loop
                }

                0 -> {
                    val result = purchaseSessionIdAdapter.a(reader)
                    if (result == null) {
                        errors = zs5.D("purchaseSessionId", "purchaseSessionId", reader, errors)
                        purchaseSessionIdWasNull = true
                    } else {
                        purchaseSessionId = result as String
                    }
                }

                1 -> {
                    // An empty list counts as present. Only a null value or a missing key is
                    // recorded.
                    val result = purchaseTokensAdapter.a(reader)
                    if (result == null) {
                        errors = zs5.D("purchaseTokens", "purchaseTokens", reader, errors)
                        purchaseTokensWasNull = true
                    } else {
                        purchaseTokens = result as List<String>
                    }
                }

                2 -> {
                    val result = selectedReservationsAdapter.a(reader)
                    if (result == null) {
                        errors = zs5.D("selectedReservations", "selectedReservations", reader, errors)
                        selectedReservationsWasNull = true
                    } else {
                        selectedReservations = result as List<InternationalSelectedReservationDto>
                    }
                }

                3 -> {
                    travelersWithGenders = travelersWithGendersAdapter.a(reader) as List<TicketOfferTravelerDto>?
                }

                4 -> {
                    // A null b2bData is kept and passed into LoggedIn as null.
                    b2bData = b2bDataAdapter.a(reader) as B2BDataDto?
                }
            }
        }
        reader.g()
        // Skipped when the key was null, since zs5.D already recorded that case.
        if (!purchaseSessionIdWasNull && purchaseSessionId == null) {
            errors = zs5.w("purchaseSessionId", "purchaseSessionId", reader, errors)
        }
        if (!purchaseTokensWasNull && purchaseTokens == null) {
            errors = zs5.w("purchaseTokens", "purchaseTokens", reader, errors)
        }
        if (!selectedReservationsWasNull && selectedReservations == null) {
            errors = zs5.w("selectedReservations", "selectedReservations", reader, errors)
        }
        // The !! assertions rely on every null or missing required field being in errors.
        return if (errors.size == 0) {
            InternationalPrebookingRequestDto.LoggedIn(
                purchaseSessionId!!, purchaseTokens!!, selectedReservations!!, travelersWithGenders, b2bData
            )
        } else {
            zn3.u(ny0.a0(errors, "\n", null, null, null, 62))
            null
        }
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: Any?) {
        if (value == null) {
            sca.b()
            return
        }
        // Any other type makes this cast throw ClassCastException.
        value as InternationalPrebookingRequestDto.LoggedIn
        writer.d()
        writer.g("purchaseSessionId")
        purchaseSessionIdAdapter.f(writer, value.purchaseSessionId)
        writer.g("purchaseTokens")
        purchaseTokensAdapter.f(writer, value.purchaseTokens)
        writer.g("selectedReservations")
        selectedReservationsAdapter.f(writer, value.selectedReservations)
        writer.g("travelersWithGenders")
        travelersWithGendersAdapter.f(writer, value.travelersWithGenders)
        writer.g("b2bData")
        // writer.g("b2bData") is called even when b2bData is null.
        b2bDataAdapter.f(writer, value.b2bData)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InternationalPrebookingRequestDto.LoggedIn)"
}
