/*
 * Extends ErrorResponse with the internal error contract: a Kind, the exception the error came
 * from if there is one, and whether the error was built from that exception rather than from an
 * HTTP reply.
 */
package com.zalririx.sdk.internal.adapters.https.model

import kotlinx.serialization.Serializable

internal abstract class ErrorResponseInternal constructor(
    status: Int,
    code: Int,
    message: String?,
    data: kotlinx.serialization.json.JsonElement?
) : ErrorResponse(status, code, message, data) {
    abstract val kind: Kind
    abstract fun isMadeFromThrowable(): Boolean
    abstract val throwable: Throwable?

    internal enum class Kind {
        BAD_REQUEST_ERROR,
        CONFLICT_ERROR,
        AUTH_ERROR,
        NETWORK_ERROR,
        SERVER_ERROR,
        NOT_FOUND_ERROR,
        WORKFLOW_ERROR,
        UNKNOWN_ERROR,
    }
}
