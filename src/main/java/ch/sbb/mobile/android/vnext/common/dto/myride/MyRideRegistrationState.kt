package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.SerializableEnum as mba

/**
 * Registration state for MyRide.
 */
@mba(fallback = "EASYRIDE")
enum class MyRideRegistrationState {
    /**
     * The fallback string names this constant, so renaming EASYRIDE means changing the annotation
     * too.
     */
    EASYRIDE,
    QUESTIONNAIRE_FILLED_OUT,
    ON_HOLD,
    REGISTERED,
}
