package com.cyletec

/**
 * Stand-in written from its callers: the login state of the account, as AccountManager exposes it
 * and as the fragments save it in their instance state.
 */
enum class AuthState {
    AUTHORIZED,
    UNAUTHORIZED;

    val isLoggedIn: Boolean
        get() = this == AUTHORIZED
}
