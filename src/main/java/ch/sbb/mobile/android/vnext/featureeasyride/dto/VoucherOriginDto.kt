/*
 * Holds a voucher's origin as two required strings: type and campaignId.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class VoucherOriginDto(val type: String, val campaignId: String)
