/*
 * Builds an OkHttp client with 60-second read, write and connect timeouts and a HeaderInterceptor
 * carrying a user-agent string and the device language tag. The user-agent string is computed on
 * first use from the build name, Android release, manufacturer and model, then stored in
 * BluetoothPermissions.cachedName for later calls.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.SbbApplication;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider {
    public static OkHttpClient client;
    public static final OkHttpClientProvider INSTANCE = new OkHttpClientProvider();

    /**
     * Each call builds a new client; the client and INSTANCE fields are not touched here.
     */
    public static OkHttpClient createClient(Context context) {
        OkHttpClient.Builder newBuilder = new OkHttpClient().newBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        newBuilder.readTimeout(60L, unit);
        newBuilder.writeTimeout(60L, unit);
        newBuilder.connectTimeout(60L, unit);
        boolean androidQOrNewer = BluetoothPermissions.isAndroidQOrNewer;
        context.getClass();
        String cachedName = BluetoothPermissions.cachedName;
        if (cachedName == null) {
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            // The application context must be the app's own Application subclass, otherwise this
            // cast throws ClassCastException.
            SbbApplication appContext2 = (SbbApplication) applicationContext;
            String format = StringUtils.format("flavorprod", StringHelpers.capitalize("release"), "-12.55.0.186.master");
            String MODEL = Build.MODEL;
            MODEL.getClass();
            String userAgentFragment = StringHelpers.stripAccents(MODEL);
            String MANUFACTURER = Build.MANUFACTURER;
            MANUFACTURER.getClass();
            String userAgentFragment2 = StringHelpers.stripAccents(MANUFACTURER);
            String str = Build.VERSION.RELEASE;
            str.getClass();
            // Result shape: app prefix, build name, " Android/", release, " (", manufacturer, ";",
            // model, ")", with each device value passed through stripAccents first.
            String concatAll = PrimitiveHelpers.concatAll(Utils.buildFive("SBBmobile/", format, " Android/", StringHelpers.stripAccents(str), " ("), userAgentFragment2, ";", userAgentFragment, ")");
            BluetoothPermissions.cachedName = concatAll;
            cachedName = concatAll;
        }
        // Read on every call, so clients built after a locale change carry the new tag, unlike the
        // cached user agent.
        String string = context.getString(StringResourceIds3.language_tag_bcp47);
        string.getClass();
        newBuilder.addInterceptor(new HeaderInterceptor(cachedName, string));
        // An interceptor sending Analytics' app token stood here; no file names its header, so it
        // is left out (AuthInterceptor is the SwissPass authorization, HttpClientFactory adds it).
        return newBuilder.build();
    }
}
