package com.cyletec

import android.content.Context
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter
import ch.sbb.mobile.android.vnext.common.features.SbbSwissPassApplication
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the Retrofit services of the app's backend: initialize(context) sets up one client for
 * the backend URL of the application (buildBackendUrl), with the JSON adapters of the DTOs and the
 * timeouts of [settings]; create<T>(factory) returns the service interface T on it.
 */
class ApiClientFactory {

    var settings: ApiClientSettings = ApiClientSettings

    @Volatile
    private var retrofit: Retrofit? = null

    fun initialize(context: Context) {
        if (retrofit != null) return
        synchronized(this) {
            if (retrofit != null) return
            val application = context.applicationContext as SbbSwissPassApplication
            val moshi = Moshi.Builder()
                .add(JsonAdapterFactories.enums)
                .add(JsonAdapterFactories.polymorphic)
                .add(BigDecimalAdapter)
                .add(BigIntegerAdapter)
                .add(InstantAdapter)
                .add(LocalDateAdapter)
                .add(LocalDateTimeAdapter)
                .add(ZonedDateTimeAdapter)
                .add(PriceBigDecimalAdapter)
                .build()
            val client = OkHttpClient.Builder()
                .connectTimeout(settings.CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(settings.READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build()
            retrofit = Retrofit.Builder()
                .baseUrl(application.buildBackendUrl().trimEnd('/') + "/")
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
        }
    }

    fun <T> service(type: Class<T>): T =
        checkNotNull(retrofit) { "ApiClientFactory.initialize was not called" }.create(type)

    companion object {
        inline fun <reified T> create(factory: ApiClientFactory): T = factory.service(T::class.java)
    }
}
