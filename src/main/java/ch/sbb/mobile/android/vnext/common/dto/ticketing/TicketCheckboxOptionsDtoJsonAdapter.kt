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

/**
 * Reads and writes TicketCheckboxOptionsDto. Neither field has a default, so no presence mask is
 * kept.
 */
internal class TicketCheckboxOptionsDtoJsonAdapter(
    moshi: zz5
) : ao4<TicketCheckboxOptionsDto>() {

    /**
     * Name order sets the branch numbers in the read loop: 0 is checkboxes and 1 is
     * selectionStateMappings.
     */
    private val options: tl7 = tl7.A(
        "checkboxes",
        "selectionStateMappings",
    )

    private val checkboxesAdapter: ao4<List<TicketCheckboxDto>> =
        moshi.b(
            fuf.l(List::class.java, TicketCheckboxDto::class.java),
            emptySet(),
            "checkboxes",
        )

    private val selectionStateMappingsAdapter: ao4<List<TicketCheckboxSelectionStateMappingDto>> =
        moshi.b(
            fuf.l(List::class.java, TicketCheckboxSelectionStateMappingDto::class.java),
            emptySet(),
            "selectionStateMappings",
        )

    override fun a(reader: fp4): TicketCheckboxOptionsDto? {
        var checkboxes: List<TicketCheckboxDto>? = null
        var selectionStateMappings: List<TicketCheckboxSelectionStateMappingDto>? = null

        var errors = emptySet<String>()
        // These flags mark a field that was present but null, so the missing-field check after the
        // loop does not add a second error for it.
        var skipCheckboxes = false
        var skipSelectionStateMappings = false

        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    checkboxes = checkboxesAdapter.a(reader)
                    if (checkboxes == null) {
                        errors = zs5.D(
                            "checkboxes",
                            "checkboxes",
                            reader,
                            errors
                        )
                        skipCheckboxes = true
                    }
                }

                1 -> {
                    selectionStateMappings = selectionStateMappingsAdapter.a(reader)
                    if (selectionStateMappings == null) {
                        errors = zs5.D(
                            "selectionStateMappings",
                            "selectionStateMappings",
                            reader,
                            errors
                        )
                        skipSelectionStateMappings = true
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

        // Only a field that never appeared reaches this. Both missing and null-valued fields end
        // in a null result below.
        if (!skipCheckboxes && checkboxes == null) {
            errors = zs5.w("checkboxes", "checkboxes", reader, errors)
        }
        if (!skipSelectionStateMappings && selectionStateMappings == null) {
            errors = zs5.w("selectionStateMappings", "selectionStateMappings", reader, errors)
        }

        // Errors are joined one per line, so a payload missing both fields reports both at once.
        if (errors.isNotEmpty()) {
            zn3.u(errors.joinToString(separator = "\n"))
            return null
        }

        return TicketCheckboxOptionsDto(
            checkboxes = checkboxes!!,
            selectionStateMappings = selectionStateMappings!!,
        )
    }

    override fun f(writer: wp4, value: TicketCheckboxOptionsDto?) {
        if (value == null) {
            sca.b()
            return
        }

        writer.d()
        writer.g("checkboxes")
        checkboxesAdapter.f(writer, value.checkboxes)
        writer.g("selectionStateMappings")
        selectionStateMappingsAdapter.f(writer, value.selectionStateMappings)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketCheckboxOptionsDto)"
}
