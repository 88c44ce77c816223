package ch.sbb.spc

import com.cyletec.AuthResponse

/**
 * A response that carries only its outcome. An [errorCode] of 0 means success; otherwise the
 * messages tell the developer and the user what went wrong.
 */
class ErrorResponse(
    override val errorCode: Int = 0,
    errorMsg: String? = "",
    override val userErrorMessage: String = ""
) : AuthResponse {
    override val developerErrorMessage: String? = errorMsg

    constructor(response: AuthResponse) :
        this(
            response.errorCode,
            response.developerErrorMessage,
            response.userErrorMessage
        )

    fun getUserMessage(): String = userErrorMessage

    fun getDeveloperMessage(): String? = developerErrorMessage

    fun getDetail(): String = userErrorMessage
}
