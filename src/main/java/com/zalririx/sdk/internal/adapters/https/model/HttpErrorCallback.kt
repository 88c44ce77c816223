package com.zalririx.sdk.internal.adapters.https.model

/**
 * Receives the error of a failed backend call.
 */
internal interface HttpErrorCallback {
    fun onFailure(errorResponse: ErrorResponseInternal)
}
