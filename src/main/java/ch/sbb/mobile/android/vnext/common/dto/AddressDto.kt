/*
 * Holds a postal address with four required text parts and one optional extra line.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressDto(
    val additionalAddressLine: String? = null,
    val country: String,
    val city: String,
    val postalCode: String,
    val street: String
)
