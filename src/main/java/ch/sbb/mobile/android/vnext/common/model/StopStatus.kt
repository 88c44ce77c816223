/*
 * Names the service states of a stop; the last three repeat cancellation states with an EXPECTED
 * suffix.
 */
package ch.sbb.mobile.android.vnext.common.model

import com.cyletec.SerializableEnum as EnumFallback

@EnumFallback
enum class StopStatus {

    NOT_SERVICED,
    UNPLANNED,
    CANCELLED,
    BEGIN_PARTIAL_CANCELLATION,
    END_PARTIAL_CANCELLATION,

    CANCELLED_EXPECTED,
    BEGIN_PARTIAL_CANCELLATION_EXPECTED,
    END_PARTIAL_CANCELLATION_EXPECTED
}
