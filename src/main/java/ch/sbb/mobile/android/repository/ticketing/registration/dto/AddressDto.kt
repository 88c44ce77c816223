/*
 * Mutable address holder whose five nullable properties all start null and are assigned later.
 */
package ch.sbb.mobile.android.repository.ticketing.registration.dto

class AddressDto {

    var additionalAddressLine: String? = null
    var city: String? = null
    var country: String? = null
    var postalCode: String? = null
    var street: String? = null

}
