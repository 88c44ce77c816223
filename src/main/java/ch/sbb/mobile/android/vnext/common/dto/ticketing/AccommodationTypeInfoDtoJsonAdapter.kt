package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

internal class AccommodationTypeInfoDtoJsonAdapter(
    moshi: zz5
) : ao4<AccommodationTypeInfoDto>() {

    /**
     * The index of each name here is the branch number in the parse loop below; reorder both
     * together.
     */
    private val options: tl7 = tl7.A(
        "type",
        "label"
    )

    private val typeAdapter: ao4<AccommodationIcon> =
        moshi.b(AccommodationIcon::class.java, emptySet(), "type")

    private val labelAdapter: ao4<String> =
        moshi.b(String::class.java, emptySet(), "label")

    override fun toString() = "GeneratedJsonAdapter(AccommodationTypeInfoDto)"

    override fun a(reader: fp4): AccommodationTypeInfoDto? {

        var type: AccommodationIcon? = null
        // Marks a name that was present with a null value, so the check after the loop does not
        // report it a second time as missing.
        var type_Errors = false

        var label: String? = null
        var label_Errors = false
        var errorMessage: Set<String> = emptySet()
        reader.d()
        while (reader.n()) {

            when (reader.Q(options)) {

                0 -> {
                    // A repeated name keeps the last non-null value read.
                    val temp_type = typeAdapter.a(reader)
                    if (temp_type == null) {
                        errorMessage =
                            zs5.D("type", "type", reader, errorMessage)
                        type_Errors = true
                    } else {
                        type = temp_type
                    }
                }

                1 -> {
                    val temp_label = labelAdapter.a(reader)
                    if (temp_label == null) {
                        errorMessage =
                            zs5.D(
                                "label",
                                "label",
                                reader,
                                errorMessage
                            )
                        label_Errors = true
                    } else {
                        label = temp_label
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
        // Reached with type still null only when the name never appeared.
        if (!type_Errors && type == null) {
            errorMessage =
                zs5.w(
                    "type", "type", reader, errorMessage
                )
        }

        if (!label_Errors && label == null) {
            errorMessage =
                zs5.w(
                    "label", "label", reader, errorMessage
                )
        }

        // Both !! rely on every null field having added a message above.
        if (errorMessage.isEmpty()) {
            return AccommodationTypeInfoDto(type!!, label!!)
        } else {
            // Duplicate messages collapse in the set; the rest are joined one per line.
            zn3.u(errorMessage.joinToString("\n"))
            return null
        }
    }

    override fun f(writer: wp4, value_: AccommodationTypeInfoDto?) {
        // A null value returns without writing any name.
        if (value_ == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("type")
        typeAdapter.f(writer, value_.type)
        writer.g("label")
        labelAdapter.f(writer, value_.label)
        writer.f()
    }
}
