package core

/**
 * The result of a login or token request: the tokens and granted scopes, or an error.
 */
class TokenResponse(
    error: Int = 0,
    errormsg: String? = null,
    val accessToken: String? = null,
    val idToken: String? = null,
    val scope: Scopes? = null
) : SpcResponse(error, errormsg) {

    constructor(response: SpcResponse) : this(response.error, response.errormsg)
}
