package core

import com.cyletec.ErrorMapper
import okhttp3.Response

/**
 * Maps failed calls to the login client's error codes.
 */
object ErrorCodes {
    fun fromOAuthError(response: Response): Int = ErrorMapper.parseOAuthErrorCode(response)

    fun fromResponse(response: Response): Int = ErrorMapper.responseToErrorCode(response)

    fun fromException(e: Exception): Int = ErrorMapper.exceptionToErrorCode(e)
}
