package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.SeatType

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
 * Adapter for InternationalSeatSelectionDto. Problems are collected across the whole object, so a
 * single read can report both fields at once.
 */
class InternationalSeatSelectionDtoJsonAdapter(
    moshi: zz5
) : ao4<InternationalSeatSelectionDto>() {
    val options: tl7 = tl7.A("title", "type")

    val stringAdapter: ao4<String> = moshi.b<String>(
        String::class.java, emptySet(),
        "title"
    )

    val seatTypeAdapter: ao4<SeatType> = moshi.b(
        SeatType::class.java,
        emptySet(),
                "type"
    )

    override fun a(reader: fp4): InternationalSeatSelectionDto? {
        reader.d()

        var __errors: Set<String> = emptySet()

        var title: String? = null
        var type: SeatType? = null


        // A seen flag is set only when the key was present with an explicit null. That error is
        // already recorded, so the flag keeps the missing-field check below from adding a second
        // entry for the same field.
        var seenTitle = false
        var seenType = false

        while (reader.n()) {
            when (reader.Q(this.options)) {
                0 -> {
                    val titleFromJson = this.stringAdapter.a(reader)
                    if (titleFromJson == null) {
                        __errors =
                                zs5.D("title", "title", reader, __errors)
                        seenTitle = true
                    } else {
                        title = titleFromJson
                    }

                }

                1 -> {
                    val typeFromJson = this.seatTypeAdapter.a(reader)
                    if (typeFromJson == null) {
                        __errors =
                                zs5.D("type", "type", reader, __errors)
                        seenType = true
                    } else {
                        type = typeFromJson
                    }

                }

                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }

        reader.g()

        // The missing-field check runs only after the whole object is consumed. For example,
        // {"title": null} gives one null error for title and one missing error for type: two lines
        // in total.
        if (!seenTitle && title == null) {
            __errors = zs5.w("title", "title", reader, __errors)
        }
        if (!seenType && type == null) {
            __errors = zs5.w("type", "type", reader, __errors)
        }

        // Validate mandatory fields

        if (__errors.isEmpty()) {
            // Compose the object
            return InternationalSeatSelectionDto(
                title!!, type!!
            )
        }

        // Reached only when at least one required field was absent or null. Every collected
        // message is joined, one per line.
        zn3.u(
                __errors.joinToString("\n")
        )
        return null
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: InternationalSeatSelectionDto?) {
        if (value == null) {
            sca.b()
            return
        }


        writer.d()
        writer.g("title")
        this.stringAdapter.f(writer, value.title)
        writer.g("type")
        this.seatTypeAdapter.f(writer, value.type)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InternationalSeatSelectionDto)"
    }
}
