package com.cyletec

/**
 * Stand-in written from its callers (SwisspassAuth.fetchUserInfo, SwissPassLoginClient): the
 * result of a user info request as an [AuthResponse]: the parsed user info with its raw JSON, or
 * the error code and messages.
 */
class UserInfo(
    override val developerErrorMessage: String?,
    override val errorCode: Int,
    override val userErrorMessage: String = "",
    val userInfo: ch.sbb.spc.UserInfo? = null,
    val userInfoPayload: String? = null,
) : AuthResponse
