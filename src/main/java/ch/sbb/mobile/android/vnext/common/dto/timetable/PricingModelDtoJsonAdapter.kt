package ch.sbb.mobile.android.vnext.common.dto.timetable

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
 * Only description is required. A missing or null description is an error, while currency and
 * price become null either way.
 */
class PricingModelDtoJsonAdapter(moshi: zz5) : ao4<PricingModelDto>() {
    private val fieldNames: tl7 = tl7.A("description", "currency", "price")

    private val descriptionAdapter: ao4<String> = moshi.b(String::class.java, ir2.a, "description")

    /**
     * Shared by currency and price, both nullable strings.
     */
    private val currencyAdapter: ao4<String> = moshi.b(String::class.java, ir2.a, "currency")

    override fun a(reader: fp4): PricingModelDto? {
        reader.d()
        var errors: Set<String?> = ir2.a
        var description: String? = null
        var isSetDescriptionToNull = false
        var currency: String? = null
        var price: String? = null
        while (reader.n()) {
            when (reader.Q(fieldNames)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }

                0 -> {
                    description = descriptionAdapter.a(reader)
                    // The flag keeps the check after the loop from also reporting description as
                    // missing once its null is recorded.
                    isSetDescriptionToNull = description == null
                    if (isSetDescriptionToNull) errors =
                        zs5.D("description", "description", reader, errors)
                }

                1 -> currency = currencyAdapter.a(reader)
                2 -> price = currencyAdapter.a(reader)
                else -> {}
            }
        }

        // Absence of description is only known after every key has been seen, so it is checked
        // here.
        reader.g()
        if (!isSetDescriptionToNull && description == null) {
            errors = zs5.w("description", "description", reader, errors)
        }
        if (errors.isEmpty()) return PricingModelDto(description!!, currency, price)
        else {
            zn3.u(errors.joinToString("\n"))
            return null
        }
    }

    override fun f(writer: wp4, value: PricingModelDto?) {
        if (value == null) sca.b()
        else {
            writer.d()
            writer.g("description")
            descriptionAdapter.f(writer, value.description)
            writer.g("currency")
            currencyAdapter.f(writer, value.currency)
            writer.g("price")
            currencyAdapter.f(writer, value.price)
            writer.f()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PricingModelDto)"
    }
}
