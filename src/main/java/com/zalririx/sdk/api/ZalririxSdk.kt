/*
 * Public entry point of the SDK: callers reach the instance through the companion and from it
 * obtain the info, transit, history, tracking, customer-care, companion and be-out services, the
 * request builder, and auth state. Auth changes are observed by registering a listener and later
 * unregistering it. The companion also exposes the hard-coded SDK version string and its prefixed
 * name.
 */
package com.zalririx.sdk.api

import com.zalririx.sdk.api.domains.StationLookupManagementError
import com.zalririx.sdk.api.domains.tracking.NotReadyResolution
import com.zalririx.sdk.api.oidc.OpenIDConnectMigrationSupport
import com.zalririx.sdk.api.services.HistoricalDataProvider
import com.zalririx.sdk.api.services.Info
import com.zalririx.sdk.api.services.PositionResolvableExceptionListener
import com.zalririx.sdk.api.services.TransitDataProvider
import com.zalririx.sdk.api.services.authentication.AuthState
import com.zalririx.sdk.api.services.beout.BeOutService
import com.zalririx.sdk.api.services.companion.CompanionManager
import com.zalririx.sdk.api.services.customerCare.CustomerCareProvider
import com.zalririx.sdk.api.services.http.ZalririxApiRequestBuilder
import com.zalririx.sdk.api.services.tracking.JourneyTracking
import com.zalririx.sdk.internal.ZalririxSdkFactory
import com.zalririx.sdk.internal.domains.AppDomain

interface ZalririxSdk {
    companion object {
        /**
         * Each read asks the factory again; whether it gets one shared object back is up to
         * ZalririxSdkFactory.
         */
        @JvmStatic
        val instance: ZalririxSdk
            get() = ZalririxSdkFactory.instance()

        @JvmStatic
        val versionNumber: String
            get() = "31.0.2"


        /**
         * For example, "ZalririxSDK/31.0.2", which is the fixed prefix followed by versionNumber.
         */
        @JvmStatic
        val versionName: String
            get() = "ZalririxSDK/$versionNumber"
    }

    @Throws(IllegalStateException::class)
    fun setDomainConfig(appDomain: AppDomain)

    fun infoProvider(): Info

    fun transitDataProvider(): TransitDataProvider

    val customerCareProvider: CustomerCareProvider

    fun historyProvider(): HistoricalDataProvider

    val companionManager: CompanionManager

    fun journeyTracking(): JourneyTracking

    val requestBuilder: ZalririxApiRequestBuilder

    fun beOutService(): BeOutService

    val deviceId: String

    fun setPositionResolvableExceptionListener(positionResolvableExceptionListener: PositionResolvableExceptionListener?)

    val currentAuthState: AuthState

    fun setStationLookupEnabled(enabled: Boolean): StationLookupManagementError

    fun registerAuthListener(authListener: (AuthState) -> Unit)

    fun unregisterAuthListener(authListener: (AuthState) -> Unit)

    fun notReadyResolutions(): List<NotReadyResolution>

    fun getVersion(): String

    fun toDebugString(): String

    @Throws(IllegalStateException::class)
    fun logout()

    /**
     * Suspending, so it must be called from a coroutine; like logout, it is declared to throw
     * IllegalStateException.
     */
    @Throws(IllegalStateException::class)
    suspend fun tearDown()

    val openIDConnectMigrationSupport: OpenIDConnectMigrationSupport
}
