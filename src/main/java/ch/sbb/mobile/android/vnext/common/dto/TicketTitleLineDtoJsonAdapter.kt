package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

@SuppressWarnings("unused")
class TicketTitleLineDtoJsonAdapter(moshi: zz5) : ao4<TicketTitleLineDto>() {
    /**
     * The position of each name is the branch number used in the read loop. Keep them in step.
     */
    private val options: tl7 = tl7.A("firstSegment", "lastSegment", "tripType")

    /**
     * The same adapter reads and writes both firstSegment and lastSegment. The name given here is
     * only the first of the two.
     */
    private val stringAdapter: ao4<String> =
        moshi.b(String::class.java, emptySet(), "firstSegment")

    private val tripTypeAdapter: ao4<TicketTripType> =
        moshi.b(TicketTripType::class.java, emptySet(), "tripType")

    /**
     * All three fields are required. An explicit null and an absent name produce different errors.
     * Either way, parsing returns null rather than a partial object.
     */
    override fun a(reader: fp4): TicketTitleLineDto? {
        var firstSegment: String? = null
        var firstSegmentWasNull = false
        var lastSegment: String? = null
        var lastSegmentWasNull = false
        var tripType: TicketTripType? = null
        var tripTypeWasNull = false
        // Errors are collected instead of failing at once, so a single bad document reports every
        // faulty field together.
        var errors: Set<String> = emptySet()
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    firstSegment = stringAdapter.a(reader)
                    if (firstSegment == null) {
                        errors = zs5.D(
                            "firstSegment",
                            "firstSegment",
                            reader,
                            errors
                        )
                        // Setting this flag stops the missing-name check below from adding a
                        // second error for the same field.
                        firstSegmentWasNull = true
                    }
                }
                1 -> {
                    lastSegment = stringAdapter.a(reader)
                    if (lastSegment == null) {
                        errors = zs5.D(
                            "lastSegment",
                            "lastSegment",
                            reader,
                            errors
                        )
                        lastSegmentWasNull = true
                    }
                }
                2 -> {
                    tripType = tripTypeAdapter.a(reader)
                    if (tripType == null) {
                        errors = zs5.D(
                            "tripType",
                            "tripType",
                            reader,
                            errors
                        )
                        tripTypeWasNull = true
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
        // Properties that never appeared are reported as missing.
        if (!firstSegmentWasNull && firstSegment == null) {
            errors = zs5.w("firstSegment", "firstSegment", reader, errors)
        }
        if (!lastSegmentWasNull && lastSegment == null) {
            errors = zs5.w("lastSegment", "lastSegment", reader, errors)
        }
        if (!tripTypeWasNull && tripType == null) {
            errors = zs5.w("tripType", "tripType", reader, errors)
        }
        // With no errors, all three values were read as non-null, which the !! assertions below
        // depend on.
        if (errors.isEmpty()) {
            return TicketTitleLineDto(
                firstSegment = firstSegment!!,
                lastSegment = lastSegment!!,
                tripType = tripType!!
            )
        } else {
            zn3.u(errors.joinToString("\n"))
            return null
        }
    }

    override fun f(writer: wp4, value_: TicketTitleLineDto?) {
        if (value_ == null) {
            sca.b()
            return
        }
        with(writer) {
            d()
            g("firstSegment")
            stringAdapter.f(writer, value_.firstSegment)

            g("lastSegment")
            stringAdapter.f(writer, value_.lastSegment)

            g("tripType")
            tripTypeAdapter.f(writer, value_.tripType)

            f()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketTitleLineDto)"
}
