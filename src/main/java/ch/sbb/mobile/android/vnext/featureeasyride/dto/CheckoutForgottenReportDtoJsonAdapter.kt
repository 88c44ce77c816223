package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Unlike the other adapters, this one is declared for the nullable type.
 */
internal class CheckoutForgottenReportDtoJsonAdapter(
    moshi: zz5,
) : ao4<CheckoutForgottenReportDto?>() {
    /**
     * Index 0 is journeyId, 1 is emailAddress, 2 is checkoutStation, matching the when branches.
     */
    private val options: tl7 =
        tl7.A("journeyId", "emailAddress", "checkoutStation")

    /**
     * Shared by journeyId and emailAddress.
     */
    private val stringAdapter: ao4<String> =
        moshi.b<String>(
            String::class.java,
            ir2.a,
            "journeyId",
        )

    private val checkoutStationDtoAdapter = moshi.b<CheckoutStationDto>(
        CheckoutStationDto::class.java,
        ir2.a,
        "checkoutStation",
    )

    // Collects every null or missing property before reporting them together.
    override fun a(reader: fp4): CheckoutForgottenReportDto? {
        reader.d()
        var journeyId: String? = null
        var emailAddress: String? = null
        var checkoutStation: CheckoutStationDto? = null
        var missing: Set<String> = ir2.a
        var hasJourneyId: Boolean = false
        var hasEmailAddress: Boolean = false
        var hasCheckoutStation: Boolean = false
        // If a name repeats, the later value overwrites the earlier one.
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    // Unknown names are consumed with their values and otherwise ignored.
                    reader.h0()
                    reader.i0()
                }
                0 -> {
                    journeyId = stringAdapter.a(reader)
                    if (journeyId == null) {
                        missing = zs5.D("journeyId", "journeyId", reader, missing)
                        // Marks the field as reported null, so the absence check below does not
                        // report it twice.
                        hasJourneyId = true
                    }
                }
                1 -> {
                    emailAddress = stringAdapter.a(reader)
                    if (emailAddress == null) {
                        missing = zs5.D("emailAddress", "emailAddress", reader, missing)
                        hasEmailAddress = true
                    }
                }
                2 -> {
                    checkoutStation = checkoutStationDtoAdapter.a(reader)
                    if (checkoutStation == null) {
                        missing = zs5.D("checkoutStation", "checkoutStation", reader, missing)
                        hasCheckoutStation = true
                    }
                }
            }
        }
        reader.g()

        // Each field is checked on its own, so every null or absent field ends up in one message,
        // one per line.
        if (!hasJourneyId && journeyId == null) {
            missing = zs5.w("journeyId", "journeyId", reader, missing)
        }
        if (!hasEmailAddress && emailAddress == null) {
            missing = zs5.w("emailAddress", "emailAddress", reader, missing)
        }
        if (!hasCheckoutStation && checkoutStation == null) {
            missing = zs5.w("checkoutStation", "checkoutStation", reader, missing)
        }

        return if (missing.isEmpty()) {
            // An empty set guarantees that all three fields were read non-null.
            CheckoutForgottenReportDto(
                journeyId!!,
                emailAddress!!,
                checkoutStation!!,
            )
        } else {
            zn3.u(missing.joinToString("\n"))
            null
        }
    }

    override fun f(writer: wp4, value: CheckoutForgottenReportDto?) {
        if (value == null) {
            sca.b()
            return
        }

        // Writes the fields in a fixed order: journeyId, emailAddress, checkoutStation.
        writer.d()
        writer.g("journeyId")
        stringAdapter.f(writer, value.journeyId)
        writer.g("emailAddress")
        stringAdapter.f(writer, value.emailAddress)
        writer.g("checkoutStation")
        checkoutStationDtoAdapter.f(writer, value.checkoutStation)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutForgottenReportDto)"
}
