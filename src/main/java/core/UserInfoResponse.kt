package core

import ch.sbb.spc.UserInfo

/**
 * The result of a user info request: the parsed user info with its raw JSON, or an error.
 */
class UserInfoResponse(
    error: Int = 0,
    errormsg: String? = null,
    val userInfo: UserInfo? = null,
    val userInfoPayload: String? = null
) : SpcResponse(error, errormsg) {

    constructor(response: SpcResponse) : this(response.error, response.errormsg)
}
