package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class CouponRequestDto_PurchaseBasedCouponRequestDto_JourneyCouponRequestDtoJsonAdapter(
    moshi: zz5
) : ao4<Any?>() {
    /**
     * The order here fixes the indices the read loop matches: 0 purchaseSessionId, 1 code, 2
     * b2bData, 3 tripId.
     */
    val options: tl7 =
        tl7.A("purchaseSessionId", "code", "b2bData", "tripId")

    val purchaseSessionIdAdapter: ao4<String> =
        moshi.b(String::class.java, emptySet(), "purchaseSessionId")

    val codeAdapter: ao4<String> =
        moshi.b(String::class.java, emptySet(), "code")

    val b2bDataAdapter: ao4<B2BDataDto> =
        moshi.b(B2BDataDto::class.java, emptySet(), "b2bData")

    override fun toString(): String =
        "GeneratedJsonAdapter(CouponRequestDto.PurchaseBasedCouponRequestDto.JourneyCouponRequestDto)"

    override fun f(writer: wp4, value_: Any?) {
        if (value_ == null) {
            sca.b()
            return
        }
        (value_ as CouponRequestDto.PurchaseBasedCouponRequestDto.JourneyCouponRequestDto).let {
            writer.d()
            writer.g("purchaseSessionId")
            purchaseSessionIdAdapter.f(writer, it.purchaseSessionId)
            writer.g("code")
            codeAdapter.f(writer, it.code)
            writer.g("b2bData")
            b2bDataAdapter.f(writer, it.b2bData)
            writer.g("tripId")
            // tripId is also a String, so the same String adapter serves both fields.
            purchaseSessionIdAdapter.f(writer, it.tripId)
            writer.f()
        }
    }

    override fun a(reader: fp4): Any? {
        // Set once a null value for the property has already been reported
        var purchaseSessionIdSet = false
        var tripIdSet = false

        reader.d()
        var errors: Set<String> = emptySet()
        // -5 clears the default bit of b2bData, meaning it was present in the JSON
        var index: Int = -1

        var purchaseSessionId: String? = null
        var code: String? = null
        var b2bData: B2BDataDto? = null
        var tripId: String? = null

        while (reader.n()) {
            val name = reader.Q(options)

            // Names outside options come back as -1 and are skipped, so unknown JSON properties
            // never fail the read.
            if (name == -1) {
                reader.h0()
                reader.i0()
            } else if (name == 0) {
                val result = purchaseSessionIdAdapter.a(reader)

                // An explicit null for this required field is recorded as an error. The flag stops
                // the later missing-field check from adding a second error for it.
                if (result == null) {
                    errors = zs5.D(
                        "purchaseSessionId",
                        "purchaseSessionId",
                        reader,
                        errors
                    )
                    purchaseSessionIdSet = true
                } else {
                    purchaseSessionId = result
                }
            } else if (name == 1) {
                // code is nullable, so a null result is stored without any error.
                code = codeAdapter.a(reader)
            } else if (name == 2) {
                index = -5
                b2bData = b2bDataAdapter.a(reader)
            } else if (name == 3) {
                val result = purchaseSessionIdAdapter.a(reader)

                if (result == null) {
                    errors = zs5.D(
                        "tripId",
                        "tripId",
                        reader,
                        errors
                    )
                    tripIdSet = true
                } else {
                    tripId = result
                }
            }
        }

        reader.g()

        // "xor true" negates the flag. An absent field is reported only when no null error already
        // exists for it.
        if (purchaseSessionIdSet xor true && purchaseSessionId == null) {
            errors = zs5.w(
                "purchaseSessionId",
                "purchaseSessionId",
                reader,
                errors
            )
        }

        if (tripIdSet xor true && tripId == null) {
            errors = zs5.w("tripId", "tripId", reader, errors)
        }

        // Errors are collected across all fields and joined with newlines, so a single failure
        // lists every problem.
        return if (errors.isEmpty()) {
            // -5 means the "b2bData" key appeared, even with a null value. Otherwise the
            // constructor default applies, so b2bData is null either way.
            if (index == -5) {
                CouponRequestDto.PurchaseBasedCouponRequestDto.JourneyCouponRequestDto(
                    purchaseSessionId = purchaseSessionId!!,
                    code = code,
                    b2bData = b2bData,
                    tripId = tripId!!
                )
            } else {
                CouponRequestDto.PurchaseBasedCouponRequestDto.JourneyCouponRequestDto(
                    purchaseSessionId = purchaseSessionId!!,
                    code = code,
                    tripId = tripId!!
                )
            }
        } else {
            zn3.u(errors.joinToString(separator = "\n"))
            null
        }
    }
}
