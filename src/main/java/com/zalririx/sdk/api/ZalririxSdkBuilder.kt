/*
 * Mutable configuration for creating the SDK: setters store values, and build checks the required
 * ones, applies defaults and hands a parameters object plus the context to the factory. Context,
 * app domain and app name are required; base URL, custom headers, authorization style and
 * quick-start station lookup have defaults.
 */
package com.zalririx.sdk.api

import android.content.Context
import com.zalririx.sdk.api.http.AuthorizationStyle
import com.zalririx.sdk.api.http.PlainAuthorizationStyle
import com.zalririx.sdk.internal.ZalririxSdkFactory
import com.zalririx.sdk.internal.SharedPreferencesProvider
import com.zalririx.sdk.internal.domains.AppDomain
import com.zalririx.sdk.internal.domains.AppName
import com.zalririx.sdk.internal.domains.CustomHeaders
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters

/**
 * The setters return Unit, so they cannot be chained; configure the builder inside
 * zalririxSdkBuilder's init block instead.
 */
data class ZalririxSdkBuilder(
    private var context: Context? = null,
    private var appDomain: AppDomain? = null,
    private var appName: AppName? = null,
    private var apiBaseUrl: ApiBaseUrl? = null,
    private var authorizationStyle: AuthorizationStyle = PlainAuthorizationStyle(),
    private var customHeaders: CustomHeaders? = null,
    private var sharedPreferencesProvider: SharedPreferencesProvider,
    private var quickStartStationLookup: Boolean = true

) {
    /**
     * Empty companion, giving a ZalririxSdkBuilder.Companion receiver that extension functions can
     * target.
     */
    companion object

    fun context(context: Context) {
        this.context = context
    }

    fun appDomain(appDomain: AppDomain) {
        this.appDomain = appDomain
    }

    fun appName(appName: AppName) {
        this.appName = appName
    }

    fun apiBaseUrl(apiBaseUrl: ApiBaseUrl) {
        this.apiBaseUrl = apiBaseUrl
    }

    fun authorizationStyle(authorizationStyle: AuthorizationStyle) {
        this.authorizationStyle = authorizationStyle
    }

    fun quickStartStationLookup(quickStartStationLookup: Boolean) {
        this.quickStartStationLookup = quickStartStationLookup
    }

    /**
     * Failure order: a missing app domain is reported before a missing app name, and both before a
     * missing context, because the context is checked only after the parameters are built. A null
     * apiBaseUrl gives the default host string, and null customHeaders give an empty map.
     */
    fun build(): ZalririxSdk {
        val parameters = ZalririxSdkParameters(
            appDomain ?: throw IllegalStateException("Missing App Domain"),
            appName ?: throw IllegalStateException("Missing App Name"),
            apiBaseUrl?.url?.toString() ?: "https://api.zalririx.com/",
            customHeaders?.customHeaders?.toMap() ?: mapOf(),
            authorizationStyle,
            quickStartStationLookup
        )
        return ZalririxSdkFactory.create(
            context ?: throw IllegalStateException("Missing context"),
            parameters
        )
    }
}
