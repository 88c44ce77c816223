package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.pk1
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes CommutingRouteStateDto. message and showAllConnections are required, and
 * severity is optional.
 */
class CommutingRouteStateDtoJsonAdapter(
    moshi: zz5
) : ao4<CommutingRouteStateDto>() {
    /**
     * The index reader.Q returns is a position in this list, so the when branches below depend on
     * this exact order.
     */
    private val options: tl7 = tl7.A("message", "severity", "showAllConnections")
    private val stringAdapter: ao4<String> = moshi.b(String::class.java, emptySet(), "message")
    private val nullableCommutingRouteMessageSeverityAdapter: ao4<CommutingRouteMessageSeverity?> =
        moshi.b(CommutingRouteMessageSeverity::class.java, emptySet(), "severity")
    private val booleanAdapter: ao4<Boolean> = moshi.b(Boolean::class.java, emptySet(), "showAllConnections")

    override fun toString(): String = "GeneratedJsonAdapter(CommutingRouteStateDto)"

    override fun a(reader: fp4): CommutingRouteStateDto? {
        reader.d()
        var message: String? = null
        var messageSet = false
        var severity: CommutingRouteMessageSeverity? = null
        var showAllConnections: Boolean? = null
        var showAllConnectionsSet = false
        var missingProperties = emptySet<String>()
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    // An index of -1 means the name matched none in options, so the entry feeds no
                    // field.
                    reader.h0()
                    reader.i0()
                }

                0 -> {
                    message = stringAdapter.a(reader)
                    // A null that is present is recorded here, and the flag stops the check after
                    // the loop from adding the name again. Example: {"message":null} lists
                    // "message" once. If the key repeats, the last value wins, but an earlier null
                    // stays in missingProperties.
                    if (message == null) {
                        missingProperties = zs5.D("message", "message", reader, missingProperties)
                        messageSet = true
                    }
                }

                // An absent severity and an explicit null both leave severity null.
                1 -> severity = nullableCommutingRouteMessageSeverityAdapter.a(reader)
                2 -> {
                    showAllConnections = booleanAdapter.a(reader)
                    if (showAllConnections == null) {
                        missingProperties = zs5.D("showAllConnections", "showAllConnections", reader, missingProperties)
                        showAllConnectionsSet = true
                    }
                }
            }
        }
        reader.g()
        // Catches a key that never appeared. Example: {} lists both message and
        // showAllConnections.
        if (!messageSet && message == null) {
            missingProperties = zs5.w("message", "message", reader, missingProperties)
        }
        if (!showAllConnectionsSet && showAllConnections == null) {
            missingProperties = zs5.w("showAllConnections", "showAllConnections", reader, missingProperties)
        }
        // An empty set means every required field was read non-null, so the !! below cannot fail.
        return if (missingProperties.size == 0) {
            CommutingRouteStateDto(
                message = message!!,
                severity = severity,
                showAllConnections = showAllConnections!!
            )
        } else {
            // Names are joined one per line, and null is returned only if this call returns.
            zn3.u(missingProperties.joinToString("\n"))
            null
        }
    }

    override fun f(writer: wp4, value_: CommutingRouteStateDto?) {
        if (value_ == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("message")
        stringAdapter.f(writer, value_.message)
        writer.g("severity")
        nullableCommutingRouteMessageSeverityAdapter.f(writer, value_.severity)
        writer.g("showAllConnections")
        pk1.C(value_.showAllConnections, booleanAdapter, writer)
    }
}
