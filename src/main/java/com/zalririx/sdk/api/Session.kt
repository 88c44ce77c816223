package com.zalririx.sdk.api

import com.zalririx.sdk.api.services.User

/**
 * The session of the logged-in user.
 */
abstract class Session(val user: User) {
    abstract fun logout()
}
