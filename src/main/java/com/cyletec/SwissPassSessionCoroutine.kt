/*
 * Sends one request through the SwissPass login client: logout for type 0, user info for any other
 * type.
 */
package com.cyletec

import ch.sbb.spc.SwissPassLoginClient

class SwissPassSessionCoroutine(private val client: SwissPassLoginClient, private val type: Int) {

    suspend fun invoke() {
        when (type) {
            0 -> {
                client.requestLogout()
            }
            else -> {
                client.requestUserInfo()
            }
        }
    }
}
