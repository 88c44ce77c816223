package ch.sbb.mobile.android.repository.common.cloud

import ch.sbb.mobile.android.repository.common.cloud.dto.DuplicateTicketsBackendErrorDto
import com.google.gson.Gson
import com.cyletec.AppError
import retrofit2.HttpException
import retrofit2.Response

/**
 * Represents [HttpException] whose errorBody can be consumed only once,
 * so it is read lazily on first access and kept.
 */
class ConsumableErrorBodyHttpException(response: Response<*>) : HttpException(response) {

    /**
     * The body stream can be read only once, so the lazy delegate caches the text for every later
     * access.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val errorBodyText: String? by lazy { this.response()?.errorBody()?.string() }

    fun toDuplicateTicketsError(): AppError? {
        // Any parse failure yields null, so callers get no AppError instead of an exception.
        val backendError = try {
            errorBodyText?.let { Gson().fromJson(it, DuplicateTicketsBackendErrorDto::class.java) }
        } catch (e: Exception){
            // is not duplicate ticket error
            null
        }

        return if (backendError == null) null else {
            AppError.from(this).apply {
                setDuplicateTicketsBackendError(backendError)
            }
        }
    }
}
