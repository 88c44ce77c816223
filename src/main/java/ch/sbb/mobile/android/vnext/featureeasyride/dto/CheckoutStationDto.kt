package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.cyletec.co4

/**
 * Both uic and name are required. Its adapter rejects null or absent values.
 */
@co4(generateAdapter = true)
internal class CheckoutStationDto(
    val uic: String,
    val name: String,
)
