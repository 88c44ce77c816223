/*
 * Picks the SwissPass Mobile endpoints for a server environment. The service base URL comes from
 * the optional host when one is given, and otherwise from a proxy name fixed for each environment.
 * The terms URL is always built from the login host of the environment.
 */
package ch.sbb.spc

import com.cyletec.ServerEnvironment

data class SwissPassMobileSettings(
    val environment: ServerEnvironment,
    // The login endpoint setting's host, which then serves SwissPass Mobile too; null: the
    // environment's proxy.
    val host: String? = null,
) {

    private fun novaProxy(environment: ServerEnvironment): String {
        return when (environment) {
            ServerEnvironment.DEVELOPMENT -> "spm-novaproxy-dev"
            ServerEnvironment.INTEGRATION -> "spm-novaproxy-int"
            ServerEnvironment.PRODUCTION -> "spm-novaproxy"
        }
    }

    private fun hostLogin(environment: ServerEnvironment): String {
        return when (environment) {
            ServerEnvironment.DEVELOPMENT -> "https://www-test.swisspass.ch"
            ServerEnvironment.INTEGRATION -> "https://www-int.swisspass.ch"
            ServerEnvironment.PRODUCTION -> "https://www.swisspass.ch"
        }
    }

    fun getSwissPassMobileBaseUrl(): String {
        // Trailing slashes are trimmed before the path is appended, so a host ending in one or
        // more slashes gives the same URL as the host without them.
        return host?.let { it.trimEnd('/') + "/swisspassmobile" } ?: "https://${novaProxy(environment)}.app.sbb.ch/swisspassmobile"
    }

    /**
     * Ignores host, so a custom host changes only the base URL.
     */
    fun getSwissPassMobileAgbUrl(): String = hostLogin(environment) + "/swisspassmobile-agb"
}
