/*
 * Holds a refresh token as a request body that Moshi serializes.
 */
package ch.sbb.mobile.android.vnext.common.dto.bibo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BiboRefreshTokenRequestDto(val refreshToken: String)
