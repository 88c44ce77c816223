package com.cyletec;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import ch.sbb.mobile.android.vnext.R;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in written from its callers: the developer settings kept in the app's default
 * SharedPreferences (endpoints, proxy, certificate pinning, test switches). A stored value wins over
 * the resource default.
 */
public final class AppPreferences {

    public static final ServiceKey<AppPreferences> HOLDER = new ServiceKey<>((Function1) context -> new AppPreferences((Context) context));
    public static final ServiceKey<AppPreferences> holder = HOLDER;
    public static final ServiceKey<AppPreferences> PROVIDER = HOLDER;
    public static final ServiceKey<AppPreferences> SERVICE_KEY = HOLDER;
    public static final ServiceKey<AppPreferences> FACTORY = HOLDER;
    public static final ServiceKey<AppPreferences> Companion = HOLDER;

    public final SharedPreferences sharedPreferences;
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final boolean certificatePinningDisabledDefault;
    public final boolean pinningDisabledDefault;
    public final boolean ignoreScreenshotPreventionDefault;

    public AppPreferences(Context context) {
        Context appContext = context.getApplicationContext();
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        this.prefs = sharedPreferences;
        this.preferences = sharedPreferences;
        this.certificatePinningDisabledDefault = appContext.getResources().getBoolean(R.bool.pref_disable_certificate_pinning_default);
        this.pinningDisabledDefault = certificatePinningDisabledDefault;
        this.ignoreScreenshotPreventionDefault = appContext.getResources().getBoolean(R.bool.pref_ignore_screenshot_prevention_default);
    }

    public static AppPreferences getInstance(Context context) {
        return HOLDER.get(context);
    }

    public static AppPreferences newInstance(Context context) {
        return HOLDER.get(context);
    }

    public static AppPreferences get(Context context) {
        return HOLDER.get(context);
    }

    public final String getString(int defaultResId, Context context, String key) {
        String value = sharedPreferences.getString(key, null);
        return value != null ? value : context.getString(defaultResId);
    }

    public final String getStringWithDefault(int defaultResId, Context context, String key) {
        return getString(defaultResId, context, key);
    }

    public final String getEndpoint(int defaultResId, Context context, String key) {
        return getString(defaultResId, context, key);
    }

    public final String getEndpointUrl(int defaultResId, Context context, String key) {
        return getString(defaultResId, context, key);
    }
}
