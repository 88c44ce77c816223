package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.cyletec.co4

/**
 * Holds only accessToken, which its adapter requires to be non-null and present.
 */
@co4(generateAdapter = true)
internal class ExchangeTokenDto(
    val accessToken: String,
)
