package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

@Suppress("NestedBlockDepth", "OVERRIDE_DEPRECATION", "STRING_TEMPLATE_QUOTES")
class InfoboxTripDtoJsonAdapter(
    moshi: zz5,
) : ao4<InfoboxTripDto>() {

    /**
     * Each name's index here is its case number in the when inside a(), so the two must stay in
     * step.
     */
    private val options: tl7 = tl7.A(
        "plannedTrip",
        "groups"
    )

    /**
     * plannedTrip is nullable, so an explicit null or an absent key simply leaves it null.
     */
    private val plannedTripAdapter = moshi.b<InfoboxPlannedTripDto?>(
        InfoboxPlannedTripDto::class.java,
        emptySet(),
        "plannedTrip"
    )

    private val groupsAdapter =
        moshi.b<List<InfoboxGroupDto>>(
            fuf.l(
                List::class.java,
                InfoboxGroupDto::class.java
            ),
            emptySet(),
            "groups"
        )

    override fun a(reader: fp4): InfoboxTripDto? {
        reader.d()
        var __missingProperties: Set<String> = emptySet()
        var plannedTrip: InfoboxPlannedTripDto? = null
        var groups: List<InfoboxGroupDto>? = null
        // This flag separates an explicit null, already recorded inside the loop, from an absent
        // key, recorded after it, so each problem is recorded once.
        var groups__missing = false
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> { // plannedTrip
                    plannedTrip = plannedTripAdapter.a(reader)
                }

                1 -> { // groups
                    val nonnullGroups = groupsAdapter.a(reader)
                    if (nonnullGroups == null) {
                        __missingProperties = zs5.D(
                            "groups",
                            "groups",
                            reader,
                            __missingProperties
                        )
                        groups__missing = true
                    } else {
                        groups = nonnullGroups
                    }
                }

                -1 -> { // Unknown data
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        if (!groups__missing && groups == null) {
            __missingProperties = zs5.w(
                "groups",
                "groups",
                reader,
                __missingProperties
            )
        }
        // groups!! cannot throw here, because an empty set means groups was assigned.
        if (__missingProperties.isEmpty()) {
            return InfoboxTripDto(
                plannedTrip,
                groups!!
            )
        }
        // All recorded problems go into one message, one per line, instead of stopping at the
        // first.
        zn3.u(__missingProperties.joinToString("\n"))
        return null
    }

    override fun f(writer: wp4, value: InfoboxTripDto?) {
        // The value.* accesses below rely on a smart cast, which holds only because this call does
        // not return normally.
        if (value == null) sca.b()
        writer.d()
        // Keys are written in the same order as options.
        writer.g("plannedTrip")
        plannedTripAdapter.f(writer, value.plannedTrip)
        writer.g("groups")
        groupsAdapter.f(writer, value.groups)

        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InfoboxTripDto)"
    }
}
