/*
 * Builds the full set of login and account endpoint URLs once, at construction, from either an
 * explicit host or the fixed hosts of the given environment. Login-side addresses (password check,
 * SSO, logout, OpenID discovery, SSO ticket) hang off hostLogin, and account pages off
 * hostAccount. The URL fields are vars, but nothing recomputes them when clientId, environment or
 * a host changes, so each keeps the value derived in init unless it is assigned directly.
 */
package ch.sbb.spc

import com.cyletec.Assertions
import com.cyletec.ServerEnvironment

open class Settings(
    clientId: String,
    provider: String,
    redirectAppUrl: String,
    environment: ServerEnvironment,
    host: String? = null
) {
    var clientId: String
    var provider: String
    var redirectAppUrl: String
    var environment: ServerEnvironment
    val hostAccount: String
    val hostLogin: String
    private val loginInfoUrlPrefix: String
    var reauthenticateUrl: String
    var ssoUrl: String
    var registerUrl: String
    var accountManagementUrl: String
    var loginDataManagementUrl: String
    var linkCardManagementUrl: String
    var swissPassInfoUrl: String
    var abosInfoUrl: String
    var contactFormUrl: String

    var logoutUrl: String
    var oevoauth: String
    var oauth2: String
    var discoveryUrl: String
    var ssoTicketUrl: String
    var infoAboDetailsUrl: String

    init {
        this.clientId = clientId
        this.provider = provider
        this.redirectAppUrl = redirectAppUrl
        this.environment = environment

        // A host of the settings (the login endpoint setting) serves both the login and the account
        // pages; without one, the environment's hosts do.
        hostLogin = host?.trimEnd('/') ?: hostLogin(environment)
        hostAccount = host?.trimEnd('/') ?: hostAccount(this.environment)

        loginInfoUrlPrefix = hostLogin + "/v3/oevlogin"
        reauthenticateUrl = loginInfoUrlPrefix + "/oauth2-password-check"
        ssoUrl = loginInfoUrlPrefix + "/ui/app/auth/application/access/login-sso-ticket-ui"
        registerUrl = hostAccount + "/register"
        accountManagementUrl = hostAccount + "/profile"
        loginDataManagementUrl = hostAccount + "/profile/login-data"
        linkCardManagementUrl = hostAccount + "/profile/link-card"
        swissPassInfoUrl = hostAccount + "/info/swisspass"
        abosInfoUrl = hostAccount + "/info/abos"
        contactFormUrl = hostAccount + "/contact"
        logoutUrl = loginInfoUrlPrefix + "/logout"

        // These fragments carry no leading slash; the templates below insert the separator between
        // host and path.
        oevoauth = "v3/oev-oauth"
        oauth2 = "$oevoauth/rest/oauth2/authorization-servers"
        discoveryUrl = "$hostLogin/$oauth2/${clientId}/.well-known/openid-configuration"
        ssoTicketUrl = "$hostLogin/$oauth2/${clientId}/resources/sso_ticket"
        infoAboDetailsUrl = "$hostAccount/info/abos/details"
    }

    /**
     * Maps each of the three known environments to its login host; any other value reports through
     * Assertions.unreachable() and then throws IllegalStateException, so the when always yields a
     * String or fails.
     */
    private fun hostLogin(environment: ServerEnvironment): String {
        return when (environment) {
            ServerEnvironment.DEVELOPMENT -> "https://login-test.swisspass.ch"
            ServerEnvironment.PRODUCTION -> "https://login.swisspass.ch"
            ServerEnvironment.INTEGRATION -> "https://login-int.swisspass.ch"
            else -> {
                Assertions.unreachable()
                throw IllegalStateException()
            }
        }
    }

    /**
     * Same mapping as hostLogin but to the account web hosts, with the same failure path for other
     * environments.
     */
    private fun hostAccount(environment: ServerEnvironment): String {
        return when (environment) {
            ServerEnvironment.DEVELOPMENT -> "https://www-test.swisspass.ch"
            ServerEnvironment.PRODUCTION -> "https://www.swisspass.ch"
            ServerEnvironment.INTEGRATION -> "https://www-int.swisspass.ch"
            else -> {
                Assertions.unreachable()
                throw IllegalStateException()
            }
        }
    }

}
