/*
 * Stand-in for the consent SDK's kinds of request that may go through the app's proxy, which no
 * served library provides.
 */
package com.lansano.otpublishers.headless.Public.DataModel

import java.net.URL

sealed class OTProxyType(val url: URL) {
    class BannerLogo(url: URL) : OTProxyType(url)

    class BannerData(url: URL) : OTProxyType(url)
}
