/*
 * Holds a single optional promo code, which is null when none is given.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto

class PromoCodeDto(val promoCode: String? = null)
