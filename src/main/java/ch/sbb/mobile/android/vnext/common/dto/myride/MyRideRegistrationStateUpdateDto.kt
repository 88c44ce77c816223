/*
 * Wraps one required registration state; the annotation has Moshi generate its JSON adapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyRideRegistrationStateUpdateDto(
    val registrationState: MyRideRegistrationState,
)
