package com.zalririx.sdk.api.domains

import com.zalririx.sdk.internal.domains.UserClientOptionRest

/**
 * A client option set on the user's account.
 */
interface UserClientOption {
    fun value(): String

    companion object {
        @JvmStatic
        fun of(value: String): UserClientOption = UserClientOptionRest(value)
    }
}
