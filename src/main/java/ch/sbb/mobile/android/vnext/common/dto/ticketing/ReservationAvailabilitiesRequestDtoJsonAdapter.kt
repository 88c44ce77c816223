package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

/**
 * Handles ReservationAvailabilitiesRequestDto, whose three fields must all be present and
 * non-null.
 */
class ReservationAvailabilitiesRequestDtoJsonAdapter(
    moshi: zz5
) : ao4<ReservationAvailabilitiesRequestDto>() {

    val options: tl7 = tl7.A(
        "reservationItemToken", "purchaseSessionId", "placeSelections"
    )

    /**
     * This adapter also serves purchaseSessionId, since both fields are plain String. Giving
     * either field a different type needs a separate adapter.
     */
    val reservationItemTokenAdapter: ao4<String> = moshi.b(
        String::class.java, emptySet(), "reservationItemToken"
    )

    val placeSelectionsAdapter: ao4<List<PlaceSelectionDto>> = moshi.b(
        fuf.l(MutableList::class.java, PlaceSelectionDto::class.java), emptySet(), "placeSelections"
    )

    override fun a(reader: fp4): ReservationAvailabilitiesRequestDto? {
        var reservationItemToken: String? = null
        var purchaseSessionId: String? = null
        var placeSelections: List<PlaceSelectionDto>? = null
        // Set when a field was present but null, so it is not reported as missing as well
        var reservationItemTokenWasNull = false
        var purchaseSessionIdWasNull = false
        var placeSelectionsWasNull = false
        var errorBuilder: Set<*> = emptySet<Any?>()
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    reservationItemToken = reservationItemTokenAdapter.a(reader)
                    if (reservationItemToken == null) {
                        errorBuilder = zs5.D(
                            "reservationItemToken", "reservationItemToken", reader, errorBuilder
                        )
                        reservationItemTokenWasNull = true
                    }
                }
                1 -> {
                    purchaseSessionId = reservationItemTokenAdapter.a(reader)
                    if (purchaseSessionId == null) {
                        errorBuilder = zs5.D(
                            "purchaseSessionId", "purchaseSessionId", reader, errorBuilder
                        )
                        purchaseSessionIdWasNull = true
                    }
                }
                2 -> {
                    placeSelections = placeSelectionsAdapter.a(reader)
                    if (placeSelections == null) {
                        errorBuilder = zs5.D(
                            "placeSelections", "placeSelections", reader, errorBuilder
                        )
                        placeSelectionsWasNull = true
                    }
                }
                -1 -> {
                    // A name outside options takes this branch and is stored in no field.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // A field is reported as missing only when it was not already reported as present but
        // null, so each field yields at most one message.
        if (!reservationItemTokenWasNull && reservationItemToken == null) {
            errorBuilder = zs5.w(
                "reservationItemToken", "reservationItemToken", reader, errorBuilder
            )
        }
        if (!purchaseSessionIdWasNull && purchaseSessionId == null) {
            errorBuilder = zs5.w(
                "purchaseSessionId", "purchaseSessionId", reader, errorBuilder
            )
        }
        if (!placeSelectionsWasNull && placeSelections == null) {
            errorBuilder = zs5.w(
                "placeSelections", "placeSelections", reader, errorBuilder
            )
        }
        // All problems are joined by newlines before null is returned.
        if (errorBuilder.isNotEmpty()) {
            zn3.u(errorBuilder.joinToString("\n"))
            return null
        }
        // The !! depend on every null field having added to errorBuilder above.
        return ReservationAvailabilitiesRequestDto(reservationItemToken!!, purchaseSessionId!!, placeSelections!!)
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: ReservationAvailabilitiesRequestDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("reservationItemToken")
        reservationItemTokenAdapter.f(writer, value.reservationItemToken)
        writer.g("purchaseSessionId")
        // This is the same String adapter used for reservationItemToken, matching the read side.
        reservationItemTokenAdapter.f(writer, value.purchaseSessionId)
        writer.g("placeSelections")
        placeSelectionsAdapter.f(writer, value.placeSelections)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReservationAvailabilitiesRequestDto)"
    }
}
