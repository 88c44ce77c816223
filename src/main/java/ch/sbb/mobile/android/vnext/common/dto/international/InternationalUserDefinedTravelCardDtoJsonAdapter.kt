package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * JSON adapter for [InternationalUserDefinedTravelCardDto].
 */
class InternationalUserDefinedTravelCardDtoJsonAdapter(
    moshi: zz5,
) : ao4<InternationalUserDefinedTravelCardDto>() {
    /**
     * Branch 0 is identifier and branch 1 is associatedNumber, matching their positions in this
     * list.
     */
    val options: tl7 = tl7.A("identifier", "associatedNumber")
    val identifierAdapter = moshi.b<String?>(String::class.java, emptySet(), "identifier")
    val associatedNumberAdapter = moshi.b<String?>(String::class.java, emptySet(), "associatedNumber")

    public override fun a(reader: fp4): InternationalUserDefinedTravelCardDto? {
        reader.d()
        var missingProperty: Set<String> = emptySet()
        var identifier: String? = null
        // Turns false on an explicit null identifier, so the check after the loop does not record
        // that property a second time.
        var allowNullIdentifier = true
        var associatedNumber: String? = null
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> when (val value = identifierAdapter.a(reader)) {
                    null -> {
                        missingProperty = zs5.D("identifier", "identifier", reader, missingProperty)
                        allowNullIdentifier = false
                    }

                    else -> identifier = value
                }

                // associatedNumber stays null when its key is absent or null.
                1 -> associatedNumber = associatedNumberAdapter.a(reader)
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // Catches an identifier key that never appeared.
        if (allowNullIdentifier && identifier == null) {
            missingProperty = zs5.w("identifier", "identifier", reader, missingProperty)
        }
        return when {
            // identifier!! relies on a null identifier having left its name in missingProperty.
            missingProperty.isEmpty() -> InternationalUserDefinedTravelCardDto(
                identifier!!,
                associatedNumber,
            )

            else -> {
                zn3.u(missingProperty.joinToString("\n"))
                null
            }
        }
    }

    public override fun f(
        writer: wp4,
        value: InternationalUserDefinedTravelCardDto?,
    ) {
        when (value) {
            null -> sca.b()
            else -> {
                writer.d()
                writer.g("identifier")
                identifierAdapter.f(writer, value.identifier)
                writer.g("associatedNumber")
                associatedNumberAdapter.f(writer, value.associatedNumber)
                writer.f()
            }
        }
    }

    /**
     * @return the object as String.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(${"InternationalUserDefinedTravelCardDto"})"
}
