/*
 * Lists four MyRide registration states; the serialization annotation names EASYRIDE as its
 * fallback.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.SerializableEnum

/**
 * Registration state for MyRide.
 */
@SerializableEnum(fallback = "EASYRIDE")
enum class MyRideRegistrationState {
    EASYRIDE,
    QUESTIONNAIRE_FILLED_OUT,
    ON_HOLD,
    REGISTERED,
}
