package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * GeneratedJsonAdapter for [PartialRefundInfoDto]
 */
public class PartialRefundInfoDtoJsonAdapter(moshi: zz5) :
        ao4<PartialRefundInfoDto>() {

    /**
     * Positions match the numbered branches in a(): 0 is subtitle and 1 is refundAmount.
     * Reordering these names requires renumbering those branches.
     */
    private val options: tl7 = tl7.A("subtitle", "refundAmount")

    private val stringAdapter: ao4<String> = moshi.b(
        String::class.java, emptySet(), "subtitle"
    )

    private val priceAmountDtoAdapter: ao4<PriceDto.PriceAmountDto> = moshi.b(
        PriceDto.PriceAmountDto::class.java, emptySet(), "refundAmount"
    )

    override fun a(reader: fp4): PartialRefundInfoDto? {
        // Problems are collected instead of stopping at the first one, so every missing or null
        // field is reported together, one per line.
        var errors = emptySet<String>()

        reader.d()
        var subtitle: String? = null
        var subtitleParsed = false
        var refundAmount: PriceDto.PriceAmountDto? = null
        var refundAmountParsed = false
        while (reader.n()) {
            val index = reader.Q(options)
            when (index) {
                0 -> {
                    val value = stringAdapter.a(reader)
                    // If a name is repeated, a non-null value overwrites the earlier one. An
                    // explicit null keeps the earlier value but still records an error.
                    if (value == null) {
                        errors = zs5.D("subtitle", "subtitle", reader, errors)
                    } else {
                        subtitle = value
                    }
                    subtitleParsed = true
                }
                1 -> {
                    val value = priceAmountDtoAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("refundAmount", "refundAmount", reader, errors)
                    } else {
                        refundAmount = value
                    }
                    refundAmountParsed = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // Only a field that never appeared is reported here. A present null was already recorded
        // in the loop, so it is not counted twice.
        if (!subtitleParsed && subtitle == null) {
            errors = zs5.w("subtitle", "subtitle", reader, errors)
        }
        if (!refundAmountParsed && refundAmount == null) {
            errors = zs5.w("refundAmount", "refundAmount", reader, errors)
        }

    // An empty error set proves both values are non-null, so these assertions cannot fail.
    if (errors.isEmpty()) {
        subtitle!!
        refundAmount!!
        return PartialRefundInfoDto(
            subtitle = subtitle,
            refundAmount = refundAmount,
        )
    } else {
        zn3.u(errors.joinToString("\n"))
    }
    return null
    }

    override fun f(writer: wp4, value: PartialRefundInfoDto?) {
        if (value == null) {
            sca.b()
            return
        }

        writer.d()
        writer.g("subtitle")
        stringAdapter.f(writer, value.subtitle)
        writer.g("refundAmount")
        priceAmountDtoAdapter.f(writer, value.refundAmount)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PartialRefundInfoDto)"
}
