package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.co4

/**
 * Only additionalAddressLine may be absent; the adapter requires the other four.
 */
@co4(generateAdapter = true)
data class AddressDto(
    val additionalAddressLine: String? = null,
    val country: String,
    val city: String,
    val postalCode: String,
    val street: String
)
