package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.pk1
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes TicketCheckboxDto. title is required, while subtitleLines and mandatory fall
 * back to an empty list and false when absent.
 */
internal class TicketCheckboxDtoJsonAdapter(
    moshi: zz5
) : ao4<TicketCheckboxDto>() {

    /**
     * The index of each name here is its branch number in the read loop, so reordering the names
     * means renumbering the branches.
     */
    private val options: tl7 = tl7.A(
        "title",
        "subtitleLines",
        "mandatory",
    )

    private val stringAdapter: ao4<String> = moshi.b(
        String::class.java,
        emptySet(),
        "title",
    )

    private val listOfStringAdapter: ao4<List<String>> =
        moshi.b(
            fuf.l(List::class.java, String::class.java),
            emptySet(),
            "subtitleLines",
        )

    private val booleanAdapter: ao4<Boolean> = moshi.b(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "mandatory",
    )

    @Suppress("CyclomaticComplexMethod")
    override fun a(reader: fp4): TicketCheckboxDto? {
        var title: String? = null
        var subtitleLines: List<String>? = emptyList()
        var mandatory: Boolean? = false

        // All bits start set. A field that appears clears its bit, and a bit still set means the
        // field was absent and takes its default.
        var mask = -1

        var errors = emptySet<String>()
        var skipTitle = false

        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    title = stringAdapter.a(reader)
                    if (title == null) {
                        errors = zs5.D(
                            "title",
                            "title",
                            reader,
                            errors
                        )
                        skipTitle = true
                    }
                }

                1 -> {
                    subtitleLines = listOfStringAdapter.a(reader)
                    if (subtitleLines == null) {
                        errors = zs5.D(
                            "subtitleLines",
                            "subtitleLines",
                            reader,
                            errors
                        )
                    }
                    // This clears bit 1 (0x2): -1 and 0xfffffffd gives 0xfffffffd, so (mask and
                    // 0x2) becomes 0 and the read value is used.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    mandatory = booleanAdapter.a(reader)
                    if (mandatory == null) {
                        errors = zs5.D(
                            "mandatory",
                            "mandatory",
                            reader,
                            errors
                        )
                    }
                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()

        // skipTitle stops a second error for a title that was present but null. Only a title that
        // never appeared is reported here.
        if (!skipTitle && title == null) {
            errors = zs5.w("title", "title", reader, errors)
        }

        // Past this check, every field that was read is non-null, which is what lets the !! below
        // hold.
        if (errors.isNotEmpty()) {
            zn3.u(errors.joinToString(separator = "\n"))
            return null
        }

        return TicketCheckboxDto(
            title = title!!,
            subtitleLines = if ((mask and 0x2) == 0) {
                subtitleLines!!
            } else {
                emptyList()
            },
            mandatory = if ((mask and 0x4) == 0) mandatory!! else false,
        )
    }

    override fun f(writer: wp4, value: TicketCheckboxDto?) {
        if (value == null) {
            sca.b()
            return
        }

        writer.d()
        writer.g("title")
        stringAdapter.f(writer, value.title)
        writer.g("subtitleLines")
        listOfStringAdapter.f(writer, value.subtitleLines)
        writer.g("mandatory")
        pk1.C(value.mandatory, booleanAdapter, writer)
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketCheckboxDto)"
}
