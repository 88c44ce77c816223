package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.co4

/**
 * Carries only registrationState, which must be present and non-null.
 */
@co4(generateAdapter = true)
data class MyRideRegistrationStateUpdateDto(
    val registrationState: MyRideRegistrationState,
)
