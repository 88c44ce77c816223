package ch.sbb.spc

import com.cyletec.AlternateNames

/**
 * timestampMillis defaults to construction time in milliseconds when no timestamp is supplied.
 */
internal data class Token(
    @AlternateNames("access_token")
    val accessToken: String? = "",
    @AlternateNames("token_type")
    val tokenType: String? = "",
    @AlternateNames("expires_in")
    val expiresInSeconds: Long? = 0L,
    @AlternateNames("refresh_token")
    val refreshToken: String? = "",
    @AlternateNames("scope")
    val scope: String? = "",
    @AlternateNames("timestamp")
    val timestampMillis: Long? = System.currentTimeMillis(),
    @AlternateNames("id_token")
    val idToken: String? = ""
)
