/*
 * Defines two message severities, INFO and ERROR, and maps each one-to-one onto the Severity value
 * of the same name.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.SerializableEnum as EnumFallback
import com.cyletec.Severity

@EnumFallback(fallback = "INFO")
enum class CommutingRouteMessageSeverity {
    INFO,
    ERROR,
    ;

    fun toCommuteHeaderMessageSeverity() =
        when (this) {
            INFO -> Severity.INFO
            ERROR -> Severity.ERROR
        }
}
