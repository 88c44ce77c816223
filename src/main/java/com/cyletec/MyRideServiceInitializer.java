/*
 * Builds the MyRide community Retrofit service and stores it in static fields of MyRideConfig,
 * together with the language tag, base URL and app id. The base URL comes from app preferences,
 * with a string resource as the default. The OkHttp client gets its trust mode, key and auth
 * interceptors, a cookie jar and a clock-skew interceptor before Retrofit is built on it. Any
 * exception is logged and swallowed, so fields written before the failure keep their new values
 * and later ones keep their old values.
 */
package com.cyletec;

import android.content.Context;
import android.util.Log;

import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.backend.services.myride.MyRideCommunityService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class MyRideServiceInitializer extends ServiceKey {

    public final void initMyRideService(Context context) {
        // Runs before the try block, so a null context throws out of the method before any config
        // is written.
        context.getClass();
        try {
            MyRideConfig.languageTag = context.getString(StringResourceIds3.language_tag_simple);
            AppPreferences prefs = (AppPreferences) AppPreferences.holder.get(context);
            prefs.getClass();
            MyRideConfig.baseUrl = prefs.getEndpoint(StringResourceIds3.pref_endpoints_my_ride_community_default, context, "MY_RIDE_COMMUNITY_BASEURL");
            Retrofit.Builder retrofitBuilder = RetrofitFactory.newBuilder(MyRideConfig.baseUrl);
            HttpClientFactory httpClientFactory = new HttpClientFactory(context);
            // The factory is fully configured step by step before buildClient creates the client
            // that Retrofit uses.
            httpClientFactory.configureTrust(TrustMode.ONLY_EXTERNAL_CERTS);
            httpClientFactory.addKeyInterceptor(SwisspassAuth.VARIANT_8.getHmacKey());
            httpClientFactory.addAuthInterceptor();
            httpClientFactory.installCookieJar();
            httpClientFactory.clientBuilder.addInterceptor(new ClockSkewInterceptor(context));
            OkHttpClient okHttpClient = httpClientFactory.buildClient();
            Retrofit retrofit = retrofitBuilder.client(okHttpClient).build();
            MyRideConfig.service = (MyRideCommunityService) retrofit.create(MyRideCommunityService.class);
            Context appContext = context.getApplicationContext();
            appContext.getClass();
            // The app id is "8" for the primary variant and "21" otherwise; a non-SbbApplication
            // context throws ClassCastException, which the catch below logs.
            MyRideConfig.appId = ((SbbApplication) (SbbApplication) appContext).isPrimaryVariant() ? "8" : "21";
        } catch (Exception exception) {
            MyRideServiceInitializer initializer = MyRideConfig.initializer;
            Log.e("MyRideServiceInitializer", "MyRide service initialization failed", exception);
        }
    }
}
