package ch.sbb.mobile.android.vnext.common.dto.international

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
 * Required fields are purchaseSessionId, purchaseTokens, selectedReservations and email.
 * travelersWithGenders may be null or absent.
 */
class InternationalPrebookingRequestDto_GuestJsonAdapter(moshi: zz5) : ao4() {
    /**
     * Indices 0 to 4 in a() follow this order, with email at index 4.
     */
    val options: tl7 = tl7.A(
        "purchaseSessionId", "purchaseTokens", "selectedReservations", "travelersWithGenders", "email"
    )

    /**
     * The only String adapter here, so it also reads and writes email.
     */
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
        // Unlike in the LoggedIn adapter, email is required, so a request without it yields null.
        var email: String? = null
        var emailWasNull: Boolean = false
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
                    // An empty list is a non-null result and passes. Only a null value or a
                    // missing key is recorded as an error.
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
                    // Optional, so neither a null value nor a missing key touches errors.
                    travelersWithGenders = travelersWithGendersAdapter.a(reader) as List<TicketOfferTravelerDto>?
                }

                4 -> {
                    // Uses purchaseSessionIdAdapter because email is also a String.
                    val result = purchaseSessionIdAdapter.a(reader)
                    if (result == null) {
                        errors = zs5.D("email", "email", reader, errors)
                        emailWasNull = true
                    } else {
                        email = result as String
                    }
                }
            }
        }
        reader.g()
        if (!purchaseSessionIdWasNull && purchaseSessionId == null) {
            errors = zs5.w("purchaseSessionId", "purchaseSessionId", reader, errors)
        }
        if (!purchaseTokensWasNull && purchaseTokens == null) {
            errors = zs5.w("purchaseTokens", "purchaseTokens", reader, errors)
        }
        if (!selectedReservationsWasNull && selectedReservations == null) {
            errors = zs5.w("selectedReservations", "selectedReservations", reader, errors)
        }
        if (!emailWasNull && email == null) {
            errors = zs5.w("email", "email", reader, errors)
        }
        // Example: purchaseTokens null and email absent give two entries, which are joined with
        // "\n" and passed to zn3.u before null is returned.
        return if (errors.size == 0) {
            InternationalPrebookingRequestDto.Guest(
                purchaseSessionId!!, purchaseTokens!!, selectedReservations!!, travelersWithGenders, email!!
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
        value as InternationalPrebookingRequestDto.Guest
        writer.d()
        writer.g("purchaseSessionId")
        purchaseSessionIdAdapter.f(writer, value.purchaseSessionId)
        writer.g("purchaseTokens")
        purchaseTokensAdapter.f(writer, value.purchaseTokens)
        writer.g("selectedReservations")
        selectedReservationsAdapter.f(writer, value.selectedReservations)
        writer.g("travelersWithGenders")
        // travelersWithGenders is handed to its adapter even when null.
        travelersWithGendersAdapter.f(writer, value.travelersWithGenders)
        writer.g("email")
        purchaseSessionIdAdapter.f(writer, value.email)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InternationalPrebookingRequestDto.Guest)"
}
