package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

/**
 * Adapter for InternationalStationDto. Only name is validated. identifier has no seen flag,
 * because absent and null both end as null.
 */
class InternationalStationDtoJsonAdapter(
    moshi: zz5
) : ao4<InternationalStationDto>() {
    val options: tl7 = tl7.A("name", "identifier")

    val stringAdapter: ao4<String> = moshi.b<String>(
        String::class.java, emptySet(),
        "name"
    )

    /**
     * A separate String? adapter, distinct from the non-null stringAdapter used for name, lets
     * identifier hold null without error.
     */
    val identifierAdapter: ao4<String?> = moshi.b<String?>(
        String::class.java, emptySet(),
        "identifier"
    )

    override fun a(reader: fp4): InternationalStationDto? {
        reader.d()

        var __errors: Set<String> = emptySet()

        var name: String? = null
        var identifier: String? = null


        var seenName = false

        while (reader.n()) {
            when (reader.Q(this.options)) {
                0 -> {
                    // An explicit null for name is recorded here and marked seen, so the check
                    // after the loop does not report it again as missing.
                    val nameFromJson = this.stringAdapter.a(reader)
                    if (nameFromJson == null) {
                        __errors =
                                zs5.D("name", "name", reader, __errors)
                        seenName = true
                    } else {
                        name = nameFromJson
                    }

                }

                1 -> {
                    identifier = this.identifierAdapter.a(reader)

                }

                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }

        reader.g()

        // Reports name only when the key never appeared. For example, {"identifier": "x"} yields
        // one missing-field error.
        if (!seenName && name == null) {
            __errors = zs5.w("name", "name", reader, __errors)
        }

        // Validate mandatory fields

        if (__errors.isEmpty()) {
            // Compose the object
            return InternationalStationDto(
                name!!, identifier
            )
        }

        // At least one error exists here. In this adapter every error concerns name.
        zn3.u(
                __errors.joinToString("\n")
        )
        return null
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: InternationalStationDto?) {
        if (value == null) {
            sca.b()
            return
        }

        writer.d()
        writer.g("name")
        this.stringAdapter.f(writer, value.name)
        // identifier is written even when it is null.
        writer.g("identifier")
        this.identifierAdapter.f(writer, value.identifier)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InternationalStationDto)"
    }
}
