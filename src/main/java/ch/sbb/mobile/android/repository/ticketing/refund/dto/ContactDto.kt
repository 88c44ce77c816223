/*
 * Holds contact and address details as eleven nullable strings; every one must be passed, though
 * null is allowed.
 */
package ch.sbb.mobile.android.repository.ticketing.refund.dto

data class ContactDto(
    val form: String?,
    val firstName: String?,
    val lastName: String?,
    val company: String?,
    val street: String?,
    val additionalAddressLine: String?,
    val postCode: String?,
    val town: String?,
    val country: String?,
    val email: String?,
    val phone: String?
)
