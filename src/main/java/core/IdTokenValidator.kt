package core

import ch.sbb.spc.JWT

/**
 * Decodes an ID token and checks its issuer, audience and expiry.
 */
object IdTokenValidator {
    fun parse(idToken: String?): JWT? {
        if (idToken.isNullOrEmpty()) return null
        return try {
            JWT.newJWT(idToken)
        } catch (e: Exception) {
            null
        }
    }

    fun validate(idToken: JWT, clientId: String, issuer: String): Boolean {
        val expiry = idToken.exp ?: return false
        return idToken.iss == issuer &&
            (clientId in idToken.aud.items || idToken.azp == clientId) &&
            expiry * 1000 > System.currentTimeMillis()
    }
}
