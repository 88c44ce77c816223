package ch.sbb.spc

import com.cyletec.AlternateNames

/**
 * This public DTO class contains JWT Header part data.
 */
public data class JWTHeader(
    @AlternateNames("kid") val kid: String? = null,
    @AlternateNames("typ") val typ: String? = null,
    @AlternateNames("alg") val alg: String? = null,
)
