package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

class InternationalTravelcardDtoJsonAdapter(moshi: zz5) :
    ao4<InternationalTravelcardDto>() {

    /**
     * Position in this list is the index matched by the when branches in a.
     */
    val options: tl7 = tl7.A("identifier", "name", "extraIdentification")

    val stringAdapter: ao4<String?> =
        moshi.b(String::class.java, emptySet(), "identifier")

    val extraIdentificationAdapter: ao4<ExtraIdentificationDto?> =
        moshi.b(
            ExtraIdentificationDto::class.java,
            emptySet(),
            "extraIdentification"
        )

    /**
     * identifier and name are required; null or a missing key adds a message and makes the result
     * null. extraIdentification is optional.
     */
    override fun a(reader: fp4): InternationalTravelcardDto? {
        reader.d()
        var messages: Set<String> = emptySet()
        // bit 2 cleared once extraIdentification was present in the JSON
        var mask0 = -1
        var identifierWasNull = false
        var nameWasNull = false
        var identifier: String? = null
        var name: String? = null
        var extraIdentification: ExtraIdentificationDto? = null
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }

                0 -> {
                    val value: String? = stringAdapter.a(reader)
                    if (value == null) {
                        messages = zs5.D("identifier", "identifier", reader, messages)
                        identifierWasNull = true
                    } else {
                        identifier = value
                    }
                }

                1 -> {
                    val value2: String? = stringAdapter.a(reader)
                    if (value2 == null) {
                        messages = zs5.D("name", "name", reader, messages)
                        nameWasNull = true
                    } else {
                        name = value2
                    }
                }

                2 -> {
                    extraIdentification = extraIdentificationAdapter.a(reader)
                    // -5 is -1 with the value-4 bit cleared: -1 and 4 = 4, -5 and 4 = 0.
                    mask0 = -5
                }
            }
        }
        reader.g()
        // Reached only for a key missing entirely; an explicit null was already recorded and
        // flagged in the loop.
        if (!identifierWasNull && identifier == null) {
            messages = zs5.w("identifier", "identifier", reader, messages)
        }
        if (!nameWasNull && name == null) {
            messages = zs5.w("name", "name", reader, messages)
        }
        if (messages.isEmpty()) {
            // With the key present, the parsed value is used as is, including an explicit null.
            // Otherwise the bit is still set and null is passed, the same value the local still
            // holds.
            if (mask0 == -5) {
                return InternationalTravelcardDto(identifier!!, name!!, extraIdentification)
            }
            return InternationalTravelcardDto(
                identifier!!,
                name!!,
                if ((mask0 and 4) != 0) null else extraIdentification
            )
        }
        zn3.u(messages.joinToString("\n"))
        return null
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: InternationalTravelcardDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.run {
            d()
            g("identifier")
            stringAdapter.f(this, value.identifier)
            g("name")
            stringAdapter.f(this, value.name)
            g("extraIdentification")
            extraIdentificationAdapter.f(this, value.extraIdentification)
            f()
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(InternationalTravelcardDto)"
}
