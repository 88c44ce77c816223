package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelerDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * JSON adapter for [InternationalTripRequestDto].
 */
class InternationalTripRequestDtoJsonAdapter(
    moshi: zz5,
) : ao4<InternationalTripRequestDto>() {
    /**
     * Branch numbers in the read loop follow each key's position in this list. Reordering these
     * keys without renumbering the branches would store values in the wrong fields.
     */
    val options: tl7 = tl7.A("tripId", "purchaseSessionId", "travelers", "tripType", "b2bData")
    /**
     * This one adapter serves both tripId and purchaseSessionId.
     */
    val stringAdapter = moshi.b<String?>(String::class.java, emptySet(), "tripId")
    val travelersAdapter = moshi.b<List<TicketOfferTravelerDto>?>(
        fuf.l(List::class.java, TicketOfferTravelerDto::class.java),
        emptySet(),
        "travelers",
    )
    val tripTypeAdapter = moshi.b<TicketTripType?>(TicketTripType::class.java, emptySet(), "tripType")
    val b2bDataAdapter = moshi.b<B2BDataDto?>(B2BDataDto::class.java, emptySet(), "b2bData")

    public override fun a(reader: fp4): InternationalTripRequestDto? {
        reader.d()
        var missingProperty: Set<String> = emptySet()
        var tripId: String? = null
        // Each allowNull flag turns false once its field is read as an explicit null, so the
        // checks after the loop do not record that property a second time.
        var allowNullTripId = true
        var purchaseSessionId: String? = null
        var allowNullPurchaseSessionId = true
        var travelers: List<TicketOfferTravelerDto>? = null
        var _allowNullTravelers = true
        var tripType: TicketTripType? = null
        var allowNullTripType = true
        var b2bData: B2BDataDto? = null
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> when (val value = stringAdapter.a(reader)) {
                    null -> {
                        // A later non-null tripId still fills the field, but the name stays in
                        // missingProperty, so the object is rejected.
                        missingProperty = zs5.D("tripId", "tripId", reader, missingProperty)
                        allowNullTripId = false
                    }

                    else -> tripId = value
                }

                1 -> when (val value = stringAdapter.a(reader)) {
                    null -> {
                        missingProperty = zs5.D("purchaseSessionId", "purchaseSessionId", reader, missingProperty)
                        allowNullPurchaseSessionId = false
                    }

                    else -> purchaseSessionId = value
                }

                2 -> when (val value = travelersAdapter.a(reader)) {
                    null -> {
                        missingProperty = zs5.D("travelers", "travelers", reader, missingProperty)
                        _allowNullTravelers = false
                    }

                    else -> travelers = value
                }

                3 -> when (val value = tripTypeAdapter.a(reader)) {
                    null -> {
                        missingProperty = zs5.D("tripType", "tripType", reader, missingProperty)
                        allowNullTripType = false
                    }

                    else -> tripType = value
                }

                // b2bData is the only optional field; absent or null leaves it null.
                4 -> b2bData = b2bDataAdapter.a(reader)
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // These four checks catch required keys that never appeared. For example, an object with
        // only tripId and travelers leaves purchaseSessionId and tripType for these checks.
        if (allowNullTripId && tripId == null) {
            missingProperty = zs5.w("tripId", "tripId", reader, missingProperty)
        }
        if (allowNullPurchaseSessionId && purchaseSessionId == null) {
            missingProperty = zs5.w("purchaseSessionId", "purchaseSessionId", reader, missingProperty)
        }
        if (_allowNullTravelers && travelers == null) {
            missingProperty = zs5.w("travelers", "travelers", reader, missingProperty)
        }
        if (allowNullTripType && tripType == null) {
            missingProperty = zs5.w("tripType", "tripType", reader, missingProperty)
        }
        return when {
            // The non-null assertions rely on every required field that stayed null having its
            // name in missingProperty.
            missingProperty.isEmpty() -> InternationalTripRequestDto(
                tripId!!,
                purchaseSessionId!!,
                travelers!!,
                tripType!!,
                b2bData,
            )

            else -> {
                // Entries are joined one per line, so the example above gives two lines.
                zn3.u(missingProperty.joinToString("\n"))
                null
            }
        }
    }

    public override fun f(
        writer: wp4,
        value: InternationalTripRequestDto?,
    ) {
        when (value) {
            null -> sca.b()
            else -> {
                writer.d()
                writer.g("tripId")
                stringAdapter.f(writer, value.tripId)
                writer.g("purchaseSessionId")
                stringAdapter.f(writer, value.purchaseSessionId)
                writer.g("travelers")
                travelersAdapter.f(writer, value.travelers)
                writer.g("tripType")
                tripTypeAdapter.f(writer, value.tripType)
                writer.g("b2bData")
                b2bDataAdapter.f(writer, value.b2bData)
                writer.f()
            }
        }
    }

    /**
     * @return the object as String.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(${"InternationalTripRequestDto"})"
}
