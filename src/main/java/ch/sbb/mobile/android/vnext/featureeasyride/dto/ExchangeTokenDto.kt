/*
 * Moshi-serialized wrapper holding a single accessToken string.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ExchangeTokenDto(
    val accessToken: String,
)
