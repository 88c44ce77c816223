package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.ny0
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes AddressDto; four String members are required and additionalAddressLine is
 * optional.
 */
class AddressDtoJsonAdapter(
    moshi: zz5
) : ao4<AddressDto>() {
    private val options: tl7 = tl7.A(
        "additionalAddressLine",
        "country",
        "city",
        "postalCode",
        "street"
    )

    /**
     * Kept apart from stringAdapter because its type is String?, so a null is stored instead of
     * reported.
     */
    private val additionalAddressLineAdapter: ao4<String?> = moshi.b(
        String::class.java,
        ir2.a, "additionalAddressLine"
    )

    /**
     * Shared by country, city, postalCode and street, though created under the name "country".
     */
    private val stringAdapter: ao4<String> = moshi.b(
        String::class.java,
        ir2.a, "country"
    )

    override fun a(reader: fp4): AddressDto? {
        reader.d()

        var errors: Set<String> = ir2.a

        var additionalAddressLine: String? = null
        var country: String? = null
        var city: String? = null
        var postalCode: String? = null
        var street: String? = null

        // No flag for additionalAddressLine: absent or null both leave it null and never add an
        // error.
        var country_set = false
        var city_set = false
        var postalCode_set = false
        var street_set = false

        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    // No object member exists with this name
                    reader.h0()
                    reader.i0()
                }

                // Assigned directly, so an explicit null overrides an earlier value for this
                // member.
                0 -> additionalAddressLine = additionalAddressLineAdapter.a(reader)
                1 -> {
                    val value = stringAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("country", "country", reader, errors)
                        // set non null property to true, because field was explicitly set for field "country"
                        country_set = true
                        // A null country adds an error and skips the assignment; city, postalCode
                        // and street follow the same pattern.
                        continue
                    }
                    country = value
                }

                2 -> {
                    val value = stringAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("city", "city", reader, errors)
                        // set non null property to true, because field was explicitly set for field "city"
                        city_set = true
                        continue
                    }
                    city = value
                }

                3 -> {
                    val value = stringAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("postalCode", "postalCode", reader, errors)
                        // set non null property to true, because field was explicitly set for field "postalCode"
                        postalCode_set = true
                        continue
                    }
                    postalCode = value
                }

                4 -> {
                    val value = stringAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("street", "street", reader, errors)
                        // set non null property to true, because field was explicitly set for field "street"
                        street_set = true
                        continue
                    }
                    street = value
                }
            }
        }

        reader.g()

        // Each absent required member adds its own error, so input {} yields four messages.
        if (!country_set && country == null) {
            errors = zs5.w("country", "country", reader, errors)
        }
        if (!city_set && city == null) {
            errors = zs5.w("city", "city", reader, errors)
        }
        if (!postalCode_set && postalCode == null) {
            errors = zs5.w("postalCode", "postalCode", reader, errors)
        }
        if (!street_set && street == null) {
            errors = zs5.w("street", "street", reader, errors)
        }

        // The !! are reached only when every required member holds a non-null string.
        if (errors.isEmpty()) {
            return AddressDto(
                additionalAddressLine, country!!, city!!, postalCode!!, street!!
            )
        } else {
            // all collected errors, one per line
            zn3.u(ny0.a0(errors, "\n", null, null, null, 62))
            return null
        }
    }

    override fun f(writer: wp4, value_: AddressDto?) {
        if (value_ == null) {
            sca.b()
            return
        }
        val value_c = value_
        with(writer) {
            d()
            run {
                g("additionalAddressLine")
                additionalAddressLineAdapter.f(writer, value_c.additionalAddressLine)
            }
            run {
                g("country")
                stringAdapter.f(writer, value_c.country)
            }
            run {
                g("city")
                stringAdapter.f(writer, value_c.city)
            }
            run {
                g("postalCode")
                stringAdapter.f(writer, value_c.postalCode)
            }
            run {
                g("street")
                stringAdapter.f(writer, value_c.street)
            }
            f()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddressDto)"
}
