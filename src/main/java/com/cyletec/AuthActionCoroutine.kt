/*
 * Extension functions on SwissPassManager that each run one named action through
 * exchangeManagedCode, passing an AuthCallContinuation with its own integer code. Most return the
 * exchange result as is. requestToken and requestAccountStatus return its accessToken and status
 * fields instead.
 */
package com.cyletec

suspend fun SwissPassManager.login() = run {
    exchangeManagedCode("login", AuthCallContinuation(this, null, 3))
    // login ignores the exchange result and returns loginClient.user, read only after the exchange
    // has finished.
    loginClient.user
}

suspend fun SwissPassManager.register(): Boolean = exchangeManagedCode("register", AuthCallContinuation(this, null, 1))

suspend fun SwissPassManager.logout(): Boolean = exchangeManagedCode("logout", AuthCallContinuation(this, null, 0))

suspend fun SwissPassManager.requestSwissPassMobileActivation(): Boolean = exchangeManagedCode("requestSwissPassMobileActivation", AuthCallContinuation(this, null, 4))

suspend fun SwissPassManager.requestSwissPassMobileDeactivation(): Boolean = exchangeManagedCode("requestSwissPassMobileDeactivation", AuthCallContinuation(this, null, 5))

suspend fun SwissPassManager.requestToken(): String {
    return (exchangeManagedCode("requestToken", AuthCallContinuation(this, null, 6))).accessToken
}

suspend fun SwissPassManager.requestAccountStatus(): SwissPassStatus {
    return (exchangeManagedCode("requestAccountStatus", AuthCallContinuation(this, null, 2))).status
}
