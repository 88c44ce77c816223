package com.cyletec

/**
 * The outcome of a SwissPass login client request. An [errorCode] of 0 means success.
 */
interface AuthResponse {
    val errorCode: Int
    val developerErrorMessage: String?
    val userErrorMessage: String
}
