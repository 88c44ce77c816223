package com.zalririx.sdk.api.domains.user

import kotlinx.serialization.Serializable

@Serializable
data class PromoCodeEntry private constructor(@get:JvmName("promoCode") val promoCode: String?) {

    companion object {
        /**
         * Constructor method to set and store the provided promo code
         * @param promoCode The provided promo code by user
         */
        @JvmStatic
        fun create(promoCode: String?): PromoCodeEntry = PromoCodeEntry(promoCode)
    }

}
