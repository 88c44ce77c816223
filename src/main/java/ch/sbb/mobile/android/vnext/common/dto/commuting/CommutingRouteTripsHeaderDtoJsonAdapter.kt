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
import java.time.DayOfWeek

/**
 * Reads and writes CommutingRouteTripsHeaderDto. All six properties are required, and any absent
 * or null one fails the whole object.
 */
class CommutingRouteTripsHeaderDtoJsonAdapter(
    moshi: zz5
) : ao4<CommutingRouteTripsHeaderDto>() {
    /**
     * Positions here are the indices 0 to 5 in the when below, so both must keep the same order.
     */
    private val options: tl7 = tl7.A(
        "direction",
        "occurrenceDayOfWeek",
        "daysOfWeek",
        "fromName",
        "toName",
        "occurrenceDate"
    )
    private val commutingRouteDirectionAdapter: ao4<CommutingRouteDirection> =
        moshi.b(CommutingRouteDirection::class.java, emptySet(), "direction")
    private val dayOfWeekAdapter: ao4<DayOfWeek> =
        moshi.b(DayOfWeek::class.java, emptySet(), "occurrenceDayOfWeek")
    /**
     * Each element is read as a DayOfWeek. An empty list passes, and only an absent or null list
     * is rejected.
     */
    private val listOfDayOfWeekAdapter: ao4<List<DayOfWeek>> =
        moshi.b(fuf.l(List::class.java, DayOfWeek::class.java), emptySet(), "daysOfWeek")
    /**
     * One String adapter serves fromName, toName and occurrenceDate. "fromName" is only the name
     * it was requested under.
     */
    private val stringAdapter: ao4<String> = moshi.b(String::class.java, emptySet(), "fromName")

    override fun toString(): String = "GeneratedJsonAdapter(CommutingRouteTripsHeaderDto)"

    override fun a(reader: fp4): CommutingRouteTripsHeaderDto? {
        reader.d()
        var direction: CommutingRouteDirection? = null
        var directionSet = false
        var occurrenceDayOfWeek: DayOfWeek? = null
        var occurrenceDayOfWeekSet = false
        var daysOfWeek: List<DayOfWeek>? = null
        var daysOfWeekSet = false
        var fromName: String? = null
        var fromNameSet = false
        var toName: String? = null
        var toNameSet = false
        var occurrenceDate: String? = null
        var occurrenceDateSet = false
        var missingProperties = emptySet<String>()
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    // Index -1: the name matched nothing in options, so no field is assigned.
                    reader.h0()
                    reader.i0()
                }

                0 -> {
                    direction = commutingRouteDirectionAdapter.a(reader)
                    // A null value is recorded here, and directionSet stops the absence check
                    // below from listing "direction" twice. The other five branches follow the
                    // same rule.
                    if (direction == null) {
                        missingProperties = zs5.D("direction", "direction", reader, missingProperties)
                        directionSet = true
                    }
                }

                1 -> {
                    occurrenceDayOfWeek = dayOfWeekAdapter.a(reader)
                    if (occurrenceDayOfWeek == null) {
                        missingProperties = zs5.D("occurrenceDayOfWeek", "occurrenceDayOfWeek", reader, missingProperties)
                        occurrenceDayOfWeekSet = true
                    }
                }

                2 -> {
                    // An empty array is not null, so it is accepted without being recorded.
                    daysOfWeek = listOfDayOfWeekAdapter.a(reader)
                    if (daysOfWeek == null) {
                        missingProperties = zs5.D("daysOfWeek", "daysOfWeek", reader, missingProperties)
                        daysOfWeekSet = true
                    }
                }

                3 -> {
                    fromName = stringAdapter.a(reader)
                    if (fromName == null) {
                        missingProperties = zs5.D("fromName", "fromName", reader, missingProperties)
                        fromNameSet = true
                    }
                }

                4 -> {
                    toName = stringAdapter.a(reader)
                    if (toName == null) {
                        missingProperties = zs5.D("toName", "toName", reader, missingProperties)
                        toNameSet = true
                    }
                }

                5 -> {
                    // occurrenceDate is kept as the raw string, so any text is accepted, including
                    // an empty one.
                    occurrenceDate = stringAdapter.a(reader)
                    if (occurrenceDate == null) {
                        missingProperties = zs5.D("occurrenceDate", "occurrenceDate", reader, missingProperties)
                        occurrenceDateSet = true
                    }
                }
            }
        }
        reader.g()
        // The six checks list every required key that never appeared. Example: an object holding
        // only direction lists the other five names, one per line.
        if (!directionSet && direction == null) {
            missingProperties = zs5.w("direction", "direction", reader, missingProperties)
        }
        if (!occurrenceDayOfWeekSet && occurrenceDayOfWeek == null) {
            missingProperties = zs5.w("occurrenceDayOfWeek", "occurrenceDayOfWeek", reader, missingProperties)
        }
        if (!daysOfWeekSet && daysOfWeek == null) {
            missingProperties = zs5.w("daysOfWeek", "daysOfWeek", reader, missingProperties)
        }
        if (!fromNameSet && fromName == null) {
            missingProperties = zs5.w("fromName", "fromName", reader, missingProperties)
        }
        if (!toNameSet && toName == null) {
            missingProperties = zs5.w("toName", "toName", reader, missingProperties)
        }
        if (!occurrenceDateSet && occurrenceDate == null) {
            missingProperties = zs5.w("occurrenceDate", "occurrenceDate", reader, missingProperties)
        }
        // An empty set means all six values were read non-null, so none of the !! below can fail.
        return if (missingProperties.size == 0) {
            CommutingRouteTripsHeaderDto(
                direction = direction!!,
                occurrenceDayOfWeek = occurrenceDayOfWeek!!,
                daysOfWeek = daysOfWeek!!,
                fromName = fromName!!,
                toName = toName!!,
                occurrenceDate = occurrenceDate!!
            )
        } else {
            // Every missing or null name is reported together, not just the first. Null is
            // returned only if this call returns.
            zn3.u(missingProperties.joinToString("\n"))
            null
        }
    }

    /**
     * Keys are written in the same order as options, each name just before its value.
     */
    override fun f(writer: wp4, value_: CommutingRouteTripsHeaderDto?) {
        if (value_ == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("direction")
        commutingRouteDirectionAdapter.f(writer, value_.direction)
        writer.g("occurrenceDayOfWeek")
        dayOfWeekAdapter.f(writer, value_.occurrenceDayOfWeek)
        writer.g("daysOfWeek")
        listOfDayOfWeekAdapter.f(writer, value_.daysOfWeek)
        writer.g("fromName")
        stringAdapter.f(writer, value_.fromName)
        writer.g("toName")
        stringAdapter.f(writer, value_.toName)
        writer.g("occurrenceDate")
        stringAdapter.f(writer, value_.occurrenceDate)
        writer.f()
    }
}
