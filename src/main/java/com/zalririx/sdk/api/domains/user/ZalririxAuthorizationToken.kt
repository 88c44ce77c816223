package com.zalririx.sdk.api.domains.user

/**
 * A token that authorizes requests to the backend; value() is what goes into the header.
 */
interface ZalririxAuthorizationToken {
    fun value(): String
}
