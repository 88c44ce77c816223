package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapterGeneration

/**
 * The Push registration response.
 *
 * @param registrationId A unique identifier for the registration.
 */
@JsonAdapterGeneration(generateAdapter = true)
class PushRegisterResponseDto(
    val registrationId: String
)
