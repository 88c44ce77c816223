package com.cyletec

import android.net.Uri

/**
 * Result of an SSO link exchange, written from its callers (SwisspassAuth.exchangeToken,
 * SwissPassLoginClient.requestSSOLink, SwissPassManager.requestSsoLink): an error code (0 on
 * success) and, on success, the link [uri]. [Data] is the same result under the name the login
 * client's callers read.
 */
open class AuthResult(
    override val errorCode: Int,
    override val developerErrorMessage: String?,
    open val uri: Uri? = null,
    override val userErrorMessage: String = "",
) : AuthResponse {

    class Data(
        errorCode: Int,
        developerErrorMessage: String?,
        uri: Uri? = null,
        userErrorMessage: String = "",
    ) : AuthResult(errorCode, developerErrorMessage, uri, userErrorMessage)
}
