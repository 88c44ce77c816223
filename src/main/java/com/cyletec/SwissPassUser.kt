package com.cyletec

import java.util.Date

/**
 * The signed-in SwissPass user, as the ID token describes them.
 */
data class SwissPassUser(
    val givenName: String?,
    val sn: String?,
    val authenEMail: String?,
    val birthdate: Date?,
    val swissPassID: String?,
    val idAssuranceLevel: IdentityAssuranceLevel?
)
