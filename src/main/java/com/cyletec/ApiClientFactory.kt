package com.cyletec

import android.content.Context
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit

/**
 * Builds the Retrofit services of the app's backend: initialize(context) sets up one client for
 * the mobserv endpoint of the settings (MOBSERV_BASEURL, as the myRIDE client reads it) on the
 * app's own HTTP client (HttpClientFactory: auth, headers, cookies, proxy, time shift), with the
 * timeouts of [settings]; create<T>(factory) returns the service interface T on it. A changed
 * endpoint (or a new application) builds the client anew, so the next call goes to the new host.
 */
class ApiClientFactory {

    var settings: ApiClientSettings = ApiClientSettings

    @Volatile
    private var retrofit: Retrofit? = null

    @Volatile
    private var context: Context? = null

    private var baseUrl: String? = null

    fun initialize(context: Context) {
        val appContext = context.applicationContext
        val endpoint = AppPreferences.get(appContext).getEndpoint(StringResourceIds3.pref_endpoints_mobserv_default, appContext, "MOBSERV_BASEURL")
        if (retrofit != null && this.context === appContext && endpoint == baseUrl) return
        synchronized(this) {
            if (retrofit != null && this.context === appContext && endpoint == baseUrl) return
            val httpClientFactory = HttpClientFactory(appContext)
            httpClientFactory.configureTrust(CertificateTrustType.PIN_MOBSERV_CERTS)
            httpClientFactory.addAuthInterceptor()
            httpClientFactory.installCookieJar()
            httpClientFactory.clientBuilder.addInterceptor(ClockSkewInterceptor(appContext))
                .connectTimeout(settings.CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(settings.READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            retrofit = RetrofitFactory.newBuilder(endpoint).client(httpClientFactory.buildClient()).build()
            baseUrl = endpoint
            this.context = appContext
        }
    }

    /**
     * Drops the client, so the next service is built anew for [context]'s application (after a
     * language change: with the new header).
     */
    fun reset(context: Context) {
        synchronized(this) {
            retrofit = null
            this.context = context.applicationContext
        }
    }

    fun <T> service(type: Class<T>): T {
        val client = synchronized(this) {
            initialize(checkNotNull(context) { "ApiClientFactory.initialize was not called" })
            retrofit!!
        }
        return client.create(type)
    }

    companion object {
        inline fun <reified T> create(factory: ApiClientFactory): T = factory.service(T::class.java)
    }
}
