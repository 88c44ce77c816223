package ch.sbb.mobile.android.vnext.common.dto.bibo

import com.cyletec.JsonAdapterGeneration

/**
 * The generated adapter treats refreshToken as required and rejects a JSON null for it.
 */
@JsonAdapterGeneration(generateAdapter = true)
class BiboRefreshTokenRequestDto(val refreshToken: String)
