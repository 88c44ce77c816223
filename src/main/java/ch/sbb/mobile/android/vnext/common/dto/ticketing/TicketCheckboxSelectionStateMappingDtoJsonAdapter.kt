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
 * Reads and writes TicketCheckboxSelectionStateMappingDto. Both fields are required, so no
 * presence mask is kept.
 */
internal class TicketCheckboxSelectionStateMappingDtoJsonAdapter(
    moshi: zz5
) : ao4<TicketCheckboxSelectionStateMappingDto>() {

    private val options: tl7 = tl7.A(
        "matchingKey",
        "states",
    )

    private val matchingKeyAdapter: ao4<String> = moshi.b(
        String::class.java,
        emptySet(),
        "matchingKey",
    )

    /**
     * A list's element type must be a reference type, so this uses the boxed Boolean class rather
     * than the primitive one.
     */
    private val statesAdapter: ao4<List<Boolean>> =
        moshi.b(
            fuf.l(List::class.java, Boolean::class.javaObjectType),
            emptySet(),
            "states",
        )

    override fun a(reader: fp4): TicketCheckboxSelectionStateMappingDto? {
        var matchingKey: String? = null
        var states: List<Boolean>? = null

        var errors = emptySet<String>()
        // These are set when a field was present but null, so the check after the loop reports
        // each field at most once.
        var skipMatchingKey = false
        var skipStates = false

        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    matchingKey = matchingKeyAdapter.a(reader)
                    if (matchingKey == null) {
                        errors = zs5.D(
                            "matchingKey",
                            "matchingKey",
                            reader,
                            errors
                        )
                        skipMatchingKey = true
                    }
                }

                1 -> {
                    states = statesAdapter.a(reader)
                    if (states == null) {
                        errors = zs5.D(
                            "states",
                            "states",
                            reader,
                            errors
                        )
                        skipStates = true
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

        if (!skipMatchingKey && matchingKey == null) {
            errors = zs5.w("matchingKey", "matchingKey", reader, errors)
        }
        if (!skipStates && states == null) {
            errors = zs5.w("states", "states", reader, errors)
        }

        // Errors are joined one per line. Any error yields null instead of a partly filled object.
        if (errors.isNotEmpty()) {
            zn3.u(errors.joinToString(separator = "\n"))
            return null
        }

        // Getting here means there were no errors, so both fields were read as non-null and the !!
        // cannot fail.
        return TicketCheckboxSelectionStateMappingDto(
            matchingKey = matchingKey!!,
            states = states!!,
        )
    }

    override fun f(writer: wp4, value: TicketCheckboxSelectionStateMappingDto?) {
        if (value == null) {
            sca.b()
            return
        }

        writer.d()
        writer.g("matchingKey")
        matchingKeyAdapter.f(writer, value.matchingKey)
        writer.g("states")
        statesAdapter.f(writer, value.states)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketCheckboxSelectionStateMappingDto)"
}
