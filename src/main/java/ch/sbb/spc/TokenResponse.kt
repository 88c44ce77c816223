/*
 * Wraps an authentication result that may carry an access token, sorts that token by how many dots
 * it has, and pulls a UID from two kinds of token.
 */
package ch.sbb.spc

import com.cyletec.AuthResponse
import com.cyletec.OAuthScopes
import java.util.regex.Pattern

class TokenResponse(
    override val errorCode: Int = 0,
    override val developerErrorMessage: String? = "",
    override val userErrorMessage: String = "",
    val accessToken: String? = null,
    val sidScope: OAuthScopes? = null,
    val idToken: String? = null
) :
    AuthResponse {

    enum class TokenType {
        UID_TOKEN, RANDOM_TOKEN, JWT, NONE;
    }

    /**
     * Copies only the error fields, so the token stays null and getTokenType returns NONE.
     */
    constructor(response: AuthResponse) :
        this(
            response.errorCode,
            response.developerErrorMessage,
            response.userErrorMessage
        )

    fun getTokenType(): TokenType {
        return if (accessToken.isNullOrEmpty())
            TokenType.NONE
        else {
            // For example, "a.b.c" has two dots and counts as JWT, "abc" has none and counts as
            // RANDOM_TOKEN, and three or more dots give NONE.
            when (accessToken.count { it == '.' }) {
                1 -> TokenType.UID_TOKEN
                2 -> TokenType.JWT
                0 -> TokenType.RANDOM_TOKEN
                else -> TokenType.NONE
            }
        }
    }

    fun getTokenUID(): String? = when (getTokenType()) {
        TokenType.JWT -> accessToken?.let { JWT.newJWT(it) }?.sub
        TokenType.UID_TOKEN -> {
            // The UID is the part before the first dot; trailing empty parts are dropped
            accessToken?.split(Pattern.compile("\\."))?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(0)
        }
        else -> null
    }
}
