package com.zalririx.sdk.api.services

/**
 * The user of the SDK.
 */
interface User {
    /**
     * Forgets the user on this device, without telling the backend.
     */
    fun localLogout()
}
