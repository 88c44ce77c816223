/*
 * Stand-in for the consent SDK's proxy configuration, which no served library provides: no proxy
 * is configured, so every request keeps its own address.
 */
package com.lansano.otpublishers.headless.Public.DataModel

class OTCustomConfigurator {
    companion object {
        @JvmStatic
        fun getProxyDomainURLString(proxyType: OTProxyType): String = proxyType.url.toString()
    }
}
