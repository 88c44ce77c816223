package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

/**
 * The Push registration response.
 *
 * @param registrationId A unique identifier for the registration.
 */
@JsonClass(generateAdapter = true)
class PushRegisterResponseDto(
    val registrationId: String
)
