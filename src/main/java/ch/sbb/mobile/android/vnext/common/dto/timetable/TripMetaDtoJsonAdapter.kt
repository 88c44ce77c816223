package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.lang.reflect.Type

/**
 * Reads and writes TripMetaDto. A missing or null id or nextRefresh makes the read return null.
 */
class TripMetaDtoJsonAdapter(moshi: zz5) : ao4<TripMetaDto>() {

    private val options: tl7 = tl7.A("id", "nextRefresh", "geoRouteId")

    private val idAdapter: ao4<String> = moshi.b(String::class.java, ir2.a, "id")

    /**
     * Uses the primitive long type, so a JSON null is returned as null here and reported as an
     * error below.
     */
    private val nextRefreshAdapter: ao4<Long> = moshi
        .b(Long::class.javaPrimitiveType as Type, ir2.a, "nextRefresh")

    private val geoRouteIdAdapter: ao4<String?> = moshi
        .b(String::class.java, ir2.a, "geoRouteId")

    override fun a(reader: fp4): TripMetaDto? {
        var id: String? = null
        var idSet = false
        var nextRefresh: Long? = null
        var nextRefreshSet = false
        var geoRouteId: String? = null
        var _errors: Set<*> = ir2.a
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    // The Set flag marks this null as already reported, so the missing-field check
                    // after the loop does not repeat it.
                    id = idAdapter.a(reader) ?: run {
                        _errors = zs5.D("id", "id", reader, _errors)
                        idSet = true
                        id
                    }
                }
                1 -> {
                    nextRefresh = nextRefreshAdapter.a(reader) ?: run {
                        _errors = zs5.D("nextRefresh", "nextRefresh", reader, _errors)
                        nextRefreshSet = true
                        nextRefresh
                    }
                }
                2 -> geoRouteId = geoRouteIdAdapter.a(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        if (!idSet && id == null) {
            _errors = zs5.w("id", "id", reader, _errors)
        }
        if (!nextRefreshSet && nextRefresh == null) {
            _errors = zs5.w("nextRefresh", "nextRefresh", reader, _errors)
        }
        // Both required-field problems are gathered before reporting, so one message lists them
        // together. The read then returns null.
        if (_errors.isNotEmpty()) {
            zn3.u(_errors.joinToString("\n"))
            return null
        }
        // The non-null assertions hold because any null in id or nextRefresh has already caused a
        // return.
        return TripMetaDto(id = id!!, nextRefresh = nextRefresh!!, geoRouteId = geoRouteId)
    }

    override fun f(writer: wp4, value: TripMetaDto?) {
        if (value == null) {
            sca.b()
            return
        }

        writer.d()
        writer.g("id")
        idAdapter.f(writer, value.id)
        writer.g("nextRefresh")
        nextRefreshAdapter.f(writer, value.nextRefresh)
        writer.g("geoRouteId")
        geoRouteIdAdapter.f(writer, value.geoRouteId)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TripMetaDto)"
}
