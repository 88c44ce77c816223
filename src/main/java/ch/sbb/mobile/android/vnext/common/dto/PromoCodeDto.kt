/*
 * Carries a single required, non-null promo code string.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PromoCodeDto(val promoCode: String)
