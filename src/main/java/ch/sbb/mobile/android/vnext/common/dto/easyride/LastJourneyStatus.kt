package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.SerializableEnum as JsonEnumClass

/**
 * Status of the last journey.
 */
@JsonEnumClass(fallback = "IN_PROGRESS")
enum class LastJourneyStatus {
    /**
     * Unrecognized status names fall back to IN_PROGRESS, per the enum annotation.
     */
    IN_PROGRESS,
    NO_JOURNEY,
    OK,
    // The journey ended, and its ticket is still pending (JourneyEndFragment's texts tell it).
    PENDING_TICKET,
}
