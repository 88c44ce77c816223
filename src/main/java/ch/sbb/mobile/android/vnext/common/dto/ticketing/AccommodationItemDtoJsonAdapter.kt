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

internal class AccommodationItemDtoJsonAdapter(
    moshi: zz5
) : ao4<AccommodationItemDto>() {

    /**
     * Each name's position here is the number its branch matches in the parse loop; keep both in
     * the same order.
     */
    private val options: tl7 = tl7.A(
        "typeInfos",
        "textInfo"
    )

    private val typeInfosAdapter: ao4<List<AccommodationTypeInfoDto>> =
        moshi.b(
            fuf.l(
                List::class.java,
                AccommodationTypeInfoDto::class.java
            ), emptySet(), "typeInfos"
        )

    private val textInfoAdapter: ao4<String> =
        moshi.b(String::class.java, emptySet(), "textInfo")

    override fun toString() = "GeneratedJsonAdapter(AccommodationItemDto)"

    override fun a(reader: fp4): AccommodationItemDto? {

        var typeInfos: List<AccommodationTypeInfoDto>? = null
        // Set when the name was present but read as null, so the missing-field check after the
        // loop skips it and adds no second message for it.
        var typeInfos_Errors = false

        var textInfo: String? = null
        var textInfo_Errors = false
        var errorMessage: Set<String> = emptySet()
        reader.d()
        while (reader.n()) {

            when (reader.Q(options)) {

                0 -> {
                    // If the name appears twice, the later non-null value replaces the earlier
                    // one.
                    val temp_typeInfos = typeInfosAdapter.a(reader)
                    if (temp_typeInfos == null) {
                        errorMessage = zs5.D(
                            "typeInfos",
                            "typeInfos",
                            reader,
                            errorMessage
                        )
                        typeInfos_Errors = true
                    } else {
                        typeInfos = temp_typeInfos
                    }
                }

                1 -> {
                    val temp_textInfo = textInfoAdapter.a(reader)
                    if (temp_textInfo == null) {
                        errorMessage = zs5.D(
                            "textInfo",
                            "textInfo",
                            reader,
                            errorMessage
                        )
                        textInfo_Errors = true
                    } else {
                        textInfo = temp_textInfo
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // Only a field whose name never appeared reaches this check with a null value.
        if (!typeInfos_Errors && typeInfos == null) {
            errorMessage = zs5.w(
                "typeInfos",
                "typeInfos",
                reader,
                errorMessage
            )
        }

        if (!textInfo_Errors && textInfo == null) {
            errorMessage = zs5.w(
                "textInfo",
                "textInfo",
                reader,
                errorMessage
            )
        }

        // The !! below holds because each field left null has added to errorMessage above.
        if (errorMessage.isEmpty()) {
            return AccommodationItemDto(typeInfos!!, textInfo!!)
        } else {
            // Messages sit in a set, so identical ones appear once, joined one per line.
            zn3.u(errorMessage.joinToString("\n"))
            return null
        }
    }

    override fun f(writer: wp4, value_: AccommodationItemDto?) {
        // A null value returns before any name is written.
        if (value_ == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("typeInfos")
        typeInfosAdapter.f(writer, value_.typeInfos)
        writer.g("textInfo")
        textInfoAdapter.f(writer, value_.textInfo)
        writer.f()
    }
}
