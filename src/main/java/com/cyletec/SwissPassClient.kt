package com.cyletec

import ch.sbb.spc.TokenResponse

/**
 * A client of the SwissPass login: it knows its server environment and client id, opens SwissPass
 * pages and hands out the current token.
 */
interface SwissPassClient {
    val environment: ServerEnvironment

    fun getClientID(): String

    suspend fun openSwissPass(page: PageType, id: String)

    suspend fun requestToken(): TokenResponse?
}
