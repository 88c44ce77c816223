/*
 * Bundles one SDK instance's settings: app identity, server URL, extra headers, authorization
 * style and a station-lookup flag defaulting to true.
 */
package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.api.http.AuthorizationStyle
import com.zalririx.sdk.api.http.PlainAuthorizationStyle

data class ZalririxSdkParameters(
    val appDomain: AppDomain,
    val appName: AppName,
    val zalririxServerUrl: String,
    val customHeaders: Map<String, String> = mapOf(),
    val authorizationStyle: AuthorizationStyle = PlainAuthorizationStyle(),
    val quickStartStationLookup: Boolean = true
) {
    companion object {
        /**
         * Not applied automatically, because zalririxServerUrl has no default and must always be
         * passed.
         */
        const val DEFAULT_PROD_API_URL = "https://api.transit.example/"
    }
}
