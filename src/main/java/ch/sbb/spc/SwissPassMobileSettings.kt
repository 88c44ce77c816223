package ch.sbb.spc

import com.cyletec.ServerEnvironment

data class SwissPassMobileSettings(
    val environment: ServerEnvironment,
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
        return "https://${novaProxy(environment)}.app.sbb.ch/swisspassmobile"
    }

    fun getSwissPassMobileAgbUrl(): String = hostLogin(environment) + "/swisspassmobile-agb"
}
