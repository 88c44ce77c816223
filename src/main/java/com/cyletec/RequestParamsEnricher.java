/*
 * Adds device, app, locale and connection properties to each tracking event in a list. Screen
 * size, package data, locale and connection state are read once per call from deviceInfoProvider
 * and settings and shared by every event. Each event is turned into a builder, the shared
 * properties go into its property set, and the built event is added to a new list in input order.
 */
package com.cyletec;
import kotlin.collections.EmptySet;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public final class RequestParamsEnricher implements ListTransformer {
    public final RequestConfig settings;
    public final NetworkMonitor deviceInfoProvider;

    public RequestParamsEnricher(RequestConfig settings, NetworkMonitor deviceInfoProvider) {
        // Only deviceInfoProvider is checked for null; settings is stored unchecked.
        deviceInfoProvider.getClass();
        this.settings = settings;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public final List transform(List events) {
        events.getClass();
        NetworkMonitor provider = deviceInfoProvider;
        // Read once, so every event in one call carries the same screen size.
        DisplayMetrics displayMetrics = (DisplayMetrics) provider.displayMetrics.getValue();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        PackageInfo packageInfo = (PackageInfo) provider.packageInfo.getValue();
        Set<NamedValue2> packageProperties;
        // With no package info, no package name or app version is added to any event.
        if (packageInfo != null) {
            String packageName = packageInfo.packageName;
            packageName.getClass();
            String versionName = packageInfo.versionName;
            // A null versionName becomes an empty string, so the version property is still
            // present.
            if (versionName == null) versionName = "";
            packageProperties = ArraysKt.toSet(new NamedValue2[] {
                            new NamedValue2(ConsentKey.PACKAGE_NAME, packageName),
                            new NamedValue2(ConsentKey.APP_VERSION, versionName)
                    });
        } else {
            packageProperties = EmptySet.INSTANCE;
        }

        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();

        // When consent mode is ALWAYS, OFFLINE is used in place of the provider's live state.
        ConnectionState connectionState = (ConsentMode) settings.consentMode == ConsentMode.ALWAYS
                ? ConnectionState.OFFLINE : provider.currentState();

        // For a List this is simply its size, so the result list is sized to the input.
        List<TrackingEventData> list = new ArrayList(CollectionsKt.collectionSizeOrDefault(events, 10));
        Iterator it = events.iterator();
        while (it.hasNext()) {
            EventBuilder builder = ((TrackingEventData) it.next()).buildEvent();
            Set<NamedValue2> properties = builder.properties;
            // The timestamp is whole seconds: 12345 ms gives 12. It is read once per event, so
            // events built in the same call can differ by a second.
            CollectionsKt.addAll(properties, new NamedValue2[] {
                            new NamedValue2(ConsentKey.SCREEN_WIDTH, screenWidth),
                            new NamedValue2(ConsentKey.SCREEN_HEIGHT, screenHeight),
                            new NamedValue2(ConsentKey.PLATFORM, "android"),
                            new NamedValue2(
                                    ConsentKey.OS_VERSION, Build.VERSION.RELEASE),
                            new NamedValue2(
                                    ConsentKey.USER_AGENT,
                                    "android " + Build.VERSION.RELEASE),
                            new NamedValue2(
                                    ConsentKey.DEVICE_MANUFACTURER,
                                    Build.MANUFACTURER),
                            new NamedValue2(ConsentKey.DEVICE_MODEL, Build.MODEL),
                            new NamedValue2(
                                    System.currentTimeMillis() / 1000,
                                    ConsentKey.TIMESTAMP),
                            new NamedValue2(ConsentKey.LANGUAGE, language),
                            new NamedValue2(ConsentKey.COUNTRY, country),
                            new NamedValue2(
                                    ConsentKey.API_KEY, connectionState.getKey()),
                            new NamedValue2(
                                    ConsentKey.APP_TYPE, "android"),
                            new NamedValue2(
                                    ConsentKey.SDK_VERSION, "3.6.0")
                    });
            // Package properties follow the fixed ones; with an empty set this adds nothing.
            properties.addAll((Collection<? extends NamedValue2>) packageProperties);
            list.add(builder.build());
        }
        // An empty input list gives an empty result list.
        return list;
    }
}
