/*
 * Models an error body from the REST API, with a shared fallback instance.
 */
package com.zalririx.sdk.internal.adapters.https.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
open class ErrorResponse(
        open val status: Int,
        open val code: Int,
        open val message: String?,
        open val data: JsonElement?
) {
    companion object {
        /**
         * Uses -1 for status and code and null for data; being a companion val, it is one shared
         * instance.
         */
        val unknownError: ErrorResponse = ErrorResponse(-1, -1, "unknown error", null)
    }
}
