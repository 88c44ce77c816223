package com.zalririx.sdk.api.http

/**
 * How the SDK authorizes its requests to the backend. type names the style.
 */
interface AuthorizationStyle {
    val type: String
}
