package com.cyletec

/**
 * The answer to an account status request: the [accountStatus] on success, otherwise the error.
 */
class AccountStatusResult(
    override val errorCode: Int = 0,
    errorMsg: String? = "",
    override val userErrorMessage: String = "",
    val accountStatus: AccountStatus? = null
) : AuthResponse {
    override val developerErrorMessage: String? = errorMsg

    constructor(accountStatus: AccountStatus) : this(0, "", "", accountStatus)
}
