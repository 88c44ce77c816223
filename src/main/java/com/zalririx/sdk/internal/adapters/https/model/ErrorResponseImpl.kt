/*
 * Turns either an HTTP error reply or a thrown exception into one error value and sorts it into a
 * Kind. An instance built from a throwable has status -1, so its kind is decided only by whether
 * that throwable is an IOException.
 */
package com.zalririx.sdk.internal.adapters.https.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import java.io.IOException

internal class ErrorResponseImpl constructor(
    status: Int,
    code: Int,
    message: String?,
    data: kotlinx.serialization.json.JsonElement? = null
) : ErrorResponseInternal(status, code, message, data) {
    @Transient
    override var throwable: Throwable? = null
        private set

    /**
     * Status and code are set to -1, so no status branch in kind can match.
     */
    internal constructor(throwable: Throwable) : this(
        status = -1,
        code = -1,
        message = throwable.message
    ) {
        this.throwable = throwable
    }

    private val isIoError: Boolean
        get() {
            val throwable = this.throwable
            return if (throwable != null) throwable is IOException else false
        }

    override val kind: Kind
        get() {
            return when {
                status == 401 || status == 403 -> Kind.AUTH_ERROR
                // Status checks run before the IOException check. For example, 503 gives
                // SERVER_ERROR, and 418 with no throwable gives UNKNOWN_ERROR.
                status in 500..511 -> Kind.SERVER_ERROR
                status == 404 -> Kind.NOT_FOUND_ERROR
                status == 400 -> Kind.BAD_REQUEST_ERROR
                status == 409 -> Kind.CONFLICT_ERROR
                status == 422 -> Kind.WORKFLOW_ERROR
                isIoError -> Kind.NETWORK_ERROR
                else -> Kind.UNKNOWN_ERROR
            }
        }

    override fun isMadeFromThrowable(): Boolean {
        return throwable != null
    }


    override fun toString(): String {
        return "ErrorResponseImpl(status=$status, code=$code, message=$message, throwable=$throwable)"
    }
}
