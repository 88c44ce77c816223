package com.zalririx.sdk.internal

/**
 * Where a stored credential of the user is read from; null when none is stored.
 */
internal interface CredentialSource {
    fun read(): String?
}
