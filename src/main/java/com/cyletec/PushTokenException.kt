package com.cyletec

import retrofit2.HttpException

/**
 * Thrown when no push token can be had for the registration.
 */
class PushTokenException(message: String) : Exception(message) {

    var syncState: PushTokenSyncResult = PushTokenSyncResult.ErrorLoadingPushToken
        private set

    var statusCode: Int = 0
        private set

    constructor(syncState: PushTokenSyncResult, statusCode: Int) : this(syncState.name) {
        this.syncState = syncState
        this.statusCode = statusCode
    }
}

/**
 * The HTTP status of a failed backend call; 0 when no backend response was received.
 */
fun Throwable.httpStatusCode(): Int = (this as? HttpException)?.code() ?: 0
