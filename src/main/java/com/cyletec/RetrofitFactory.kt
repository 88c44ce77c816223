package com.cyletec

import json.MoshiProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Written from its callers (MyRideServiceHolder, MyRideServiceInitializer): a Retrofit builder for a
 * backend base URL with the converters of the app's backend client (ApiClientFactory): plain
 * strings first, then JSON through the shared Moshi. The callers add their own OkHttp client.
 */
object RetrofitFactory {
    @JvmStatic
    fun newBuilder(baseUrl: String): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(baseUrl.trimEnd('/') + "/")
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.get()))
}
