package com.zalririx.sdk.api.oidc

import java.net.URL

/**
 * Interface to support token to OpenID Connect migration.
 */
public interface OpenIDConnectMigrationSupport {

    /**
     * Prepare the SDK to migrate from token to OpenID Connect.
     *
     * @param clientId new client ID to be used.
     * @param stsUrl optional, the URL of the STS (OpenID Connect authentication service).
     */
    public fun prepareTokenToOpenIDConnectMigration(
        clientId: ClientId,
        stsUrl: URL? = null
    )

    /**
     * Clear the old token following a successful migration to OpenID Connect.
     **/
    public fun clearOldTokenFollowingMigration(): Result<Unit>

    /**
     * Error possible during the clearing operation of old token.
     */
    public sealed class ClearTokenError(message: String) : Throwable(message) {
        /**
         * There is no OIDC session active to confirm that migration from old
         * to new OpenID Connect logins succeeded.
         */
        public object MissingOIDCSession : ClearTokenError(
            "Missing OIDC Session to show migration succeeded"
        )

        /**
         * There is no old token available that could be cleared from the internal storage.
         */
        public object MissingOldToken : ClearTokenError(
            "Missing old token to clear"
        )
    }
}
