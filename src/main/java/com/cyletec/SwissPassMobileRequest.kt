/*
 * A closed set of three SwissPass Mobile requests, each holding the client it calls. invoke picks
 * the client call by subclass, and its Nothing return type means it never returns normally.
 */
package com.cyletec

import ch.sbb.spc.SwissPassMobileClient

internal sealed class SwissPassMobileRequest(protected val client: SwissPassMobileClient) {

    suspend fun invoke(): Nothing {
        // Because the class is sealed, these three branches cover every subclass.
        when (this) {
            is AccountStatusRequest -> client.requestSwissPassMobileAccountStatus()
            is ActivationRequest -> client.requestSwissPassMobileActivation()
            is DeactivationRequest -> client.requestSwissPassMobileDeactivation()
        }
        // The result is not processed; every request ends with a NullPointerException.
        throw NullPointerException()
    }

    class AccountStatusRequest(client: SwissPassMobileClient) : SwissPassMobileRequest(client)

    class ActivationRequest(client: SwissPassMobileClient) : SwissPassMobileRequest(client)

    class DeactivationRequest(client: SwissPassMobileClient) : SwissPassMobileRequest(client)
}
