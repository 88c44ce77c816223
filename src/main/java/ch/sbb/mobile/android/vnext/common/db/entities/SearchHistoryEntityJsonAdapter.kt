package ch.sbb.mobile.android.vnext.common.db.entities

import com.cyletec.Logger4
import com.cyletec.NullValueErrors
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zs5
import com.cyletec.zz5

internal class SearchHistoryEntityJsonAdapter(moshi: zz5) : ao4<SearchHistoryEntity>() {
    /**
     * The when branches below use positions 0 to 8 in this list, so keys and branches must keep
     * the same order.
     */
    private val options = tl7.A(
        "startId",
        "endId",
        "startName",
        "endName",
        "startType",
        "endType",
        "longitude",
        "latitude",
        "currentTimeInMs"
    )

    private val nullableStringAdapter: ao4<String?> = moshi.b(String::class.java, emptySet(), "startId")

    private val nullableDoubleAdapter: ao4<Double?> = moshi.b(Double::class.javaObjectType, emptySet(), "longitude")

    private val longAdapter: ao4<Long> = moshi.b(Long::class.java, emptySet(), "currentTimeInMs")

    override fun a(reader: fp4): SearchHistoryEntity? {
        reader.d()
        var startId: String? = null
        var endId: String? = null
        var startName: String? = null
        var endName: String? = null
        var startType: String? = null
        var endType: String? = null
        var longitude: Double? = null
        var latitude: Double? = null
        // Nullable here so an absent key can be told apart from a read value.
        var currentTimeInMs: Long? = null
        // Set when the value was present but null, so it is not reported as missing as well
        var currentTimeInMsWasNull = false
        var message: Set<String> = emptySet()
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
                0 -> startId = nullableStringAdapter.a(reader)
                1 -> endId = nullableStringAdapter.a(reader)
                2 -> startName = nullableStringAdapter.a(reader)
                3 -> endName = nullableStringAdapter.a(reader)
                4 -> startType = nullableStringAdapter.a(reader)
                5 -> endType = nullableStringAdapter.a(reader)
                6 -> longitude = nullableDoubleAdapter.a(reader)
                7 -> latitude = nullableDoubleAdapter.a(reader)
                // A null value is recorded and the loop goes on, so every problem is collected
                // before failing.
                8 -> {
                    val _v = longAdapter.a(reader)
                    if (_v == null) {
                        message = zs5.D("currentTimeInMs", "currentTimeInMs", reader, message)
                        currentTimeInMsWasNull = true
                        continue
                    }
                    currentTimeInMs = _v
                }
            }
        }
        reader.g()
        // The other fields may be absent and stay null, but a missing currentTimeInMs is added to
        // the problems.
        if (!currentTimeInMsWasNull && currentTimeInMs == null) {
            message = zs5.w("currentTimeInMs", "currentTimeInMs", reader, message)
        }
        // An empty problem set means currentTimeInMs was read non-null, which the !! below relies
        // on.
        if (message.size == 0) {
            return SearchHistoryEntity(
                startId = startId,
                endId = endId,
                startName = startName,
                endName = endName,
                startType = startType,
                endType = endType,
                longitude = longitude,
                latitude = latitude,
                currentTimeInMs = currentTimeInMs!!
            )
        }
        // All collected problems go out in one report, one per line.
        Logger4.throwMissing(message.joinToString("\n"))
        return null
    }

    override fun f(writer: wp4, value: SearchHistoryEntity?) {
        // A null entity is not written as JSON null but goes to the null-value error path.
        if (value == null) {
            NullValueErrors.throwNullValue()
            return
        }
        writer.run {
            d()
            value.run {
                // Keys are written in declaration order, and null optional fields are handed to
                // their adapters rather than skipped.
                g("startId")
                nullableStringAdapter.f(writer, startId)
                g("endId")
                nullableStringAdapter.f(writer, endId)
                g("startName")
                nullableStringAdapter.f(writer, startName)
                g("endName")
                nullableStringAdapter.f(writer, endName)
                g("startType")
                nullableStringAdapter.f(writer, startType)
                g("endType")
                nullableStringAdapter.f(writer, endType)
                g("longitude")
                nullableDoubleAdapter.f(writer, longitude)
                g("latitude")
                nullableDoubleAdapter.f(writer, latitude)
                g("currentTimeInMs")
                longAdapter.f(writer, currentTimeInMs)
            }
            f()
        }
    }

    override fun toString() = "GeneratedJsonAdapter(SearchHistoryEntity)"
}
