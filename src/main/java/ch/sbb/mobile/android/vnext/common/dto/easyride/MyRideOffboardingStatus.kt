/*
 * Declares the offboarding states ONBOARDED, IN_PROGRESS and COMPLETED for serialization.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.SerializableEnum as JsonEnumClass

@JsonEnumClass
enum class MyRideOffboardingStatus {
    ONBOARDED,
    IN_PROGRESS,
    COMPLETED,
}
