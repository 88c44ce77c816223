/*
 * Mutable user record whose properties, including a nested address, all start null and are
 * assigned afterwards.
 */
package ch.sbb.mobile.android.repository.ticketing.registration.dto

class BenutzerDatenDto {

    var address: AddressDto? = null
    var ckmNumber: String? = null
    var dateOfBirth: String? = null
    var email: String? = null
    var firstName: String? = null
    var gender: String? = null
    var lastName: String? = null
    /**
     * Nullable, so an unset value stays distinct from false.
     */
    var marketingPermission: Boolean? = null
    var token: String? = null
    var userId: String? = null

}
