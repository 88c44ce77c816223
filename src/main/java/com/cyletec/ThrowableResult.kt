package com.cyletec

/**
 * Stand-in written from its caller (SwissPassManager): a SwissPass client request that threw,
 * carried as an [AuthResponse] with the given [errorCode] and the throwable's message.
 */
class ThrowableResult(
    val throwable: Throwable,
    override val errorCode: Int,
) : AuthResponse {
    override val developerErrorMessage: String? = throwable.message
    override val userErrorMessage: String = ""
}
