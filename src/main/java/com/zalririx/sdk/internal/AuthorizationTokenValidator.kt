package com.zalririx.sdk.internal

/**
 * Checks authorization tokens before the SDK keeps them.
 */
internal class AuthorizationTokenValidator {
    companion object {
        @Throws(IllegalArgumentException::class)
        fun validate(value: String) {
            require(value.isNotBlank()) { "Authorization token must not be blank" }
        }
    }
}
