package ch.sbb.mobile.android.vnext.common.dto.timetable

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
 * Generated JSON adapter for [TripSearchResponseDto].
 */
public class TripSearchResponseDtoJsonAdapter(
    moshi: zz5
) : ao4<TripSearchResponseDto?>() {
    /**
     * The position of each name here is the branch number matched in a(), so reordering the names
     * without renumbering the branches would put values into the wrong fields.
     */
    public val options: tl7 = tl7.A("earlierPagingCursor",
            "laterPagingCursor",
            "trips")

    /**
     * This one adapter serves both cursors, and its nullable type lets either cursor be JSON null
     * or absent without adding an error.
     */
    public val stringAdapter: ao4<String?> = moshi.b(String::class.java, emptySet(),
            "earlierPagingCursor")

    public val tripsAdapter: ao4<List<TripDto>> =
            moshi.b(fuf.l(List::class.java, TripDto::class.java), emptySet(),
            "trips")

    override fun a(reader: fp4): TripSearchResponseDto? {
        reader.d()
        var errors: Set<String> = emptySet()

        var earlierPagingCursor: String? = null
        var laterPagingCursor: String? = null
        var trips: List<TripDto>? = null

        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> earlierPagingCursor = stringAdapter.a(reader)
                1 -> laterPagingCursor = stringAdapter.a(reader)
                2 -> {
                    val value = tripsAdapter.a(reader)
                    // An explicit null for trips is an error, while a missing trips key is not and
                    // falls back to an empty list below.
                    if (value == null) {
                        errors = zs5.D("trips", "trips", reader, errors)
                    } else {
                        trips = value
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
        if (errors.isNotEmpty()) {
            zn3.u(errors.joinToString("\n"))
            return null
        }
        return TripSearchResponseDto(trips = trips ?: emptyList(),
                earlierPagingCursor = earlierPagingCursor, laterPagingCursor = laterPagingCursor)
    }

    override fun f(writer: wp4, value_: TripSearchResponseDto?) {
        if (value_ == null) {
            // A null response writes nothing, because control returns before writer.d() is
            // reached.
            sca.b()
            return
        }
        writer.d()
        writer.g("earlierPagingCursor")
        stringAdapter.f(writer, value_.earlierPagingCursor)
        writer.g("laterPagingCursor")
        stringAdapter.f(writer, value_.laterPagingCursor)
        writer.g("trips")
        tripsAdapter.f(writer, value_.trips)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TripSearchResponseDto)"
}
