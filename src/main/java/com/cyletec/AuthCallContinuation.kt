/*
 * AuthCallContinuation maps kind to one client call and returns that call's result as Any?, so
 * callers must cast it; each invoke issues the call again.
 */
package com.cyletec

// Runs one SwissPass client request, chosen by kind.
class AuthCallContinuation(val clients: SwissPassManager, val kind: Int) : suspend () -> Any? {

    /**
     * The completion argument is dropped; only clients and kind are kept.
     */
    constructor(clients: SwissPassManager, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(clients, kind)

    /**
     * 0 logs out, 1 registers, 2 reads account status, 3 logs in with a new OAuthScopes, 4
     * activates and 5 deactivates; any other value, negative ones included, requests a token.
     */
    override suspend fun invoke(): Any? = when (kind) {
        0 -> clients.loginClient.requestLogout()
        1 -> clients.loginClient.requestRegistration()
        2 -> clients.mobileClient.requestSwissPassMobileAccountStatus()
        3 -> clients.loginClient.requestLogin(OAuthScopes())
        4 -> clients.mobileClient.requestSwissPassMobileActivation()
        5 -> clients.mobileClient.requestSwissPassMobileDeactivation()
        else -> clients.loginClient.requestToken()
    }
}
