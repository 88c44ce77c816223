package com.zalririx.sdk.api.domains.user

import com.zalririx.sdk.internal.AuthorizationTokenValidator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserAuthorizationToken private constructor(
    @SerialName("token") private val value: String,
) : ZalririxAuthorizationToken {

    init {
        // Validation runs on every construction, deserialization included, so both create and
        // decoding pass through it.
        AuthorizationTokenValidator.Companion.validate(value)
    }

    /**
     * The property is private, so callers read the token through value().
     */
    override fun value(): String = value
    companion object {
        /**
         * static factory method to create a UserAuthorizationToken
         * @param value authorization token of the user
         */
        @JvmStatic
        fun create(value: String) = UserAuthorizationToken(value)
    }

}
