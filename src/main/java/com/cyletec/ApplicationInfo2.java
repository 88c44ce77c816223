/*
 * Holds the identity of an app install for logging: the app id, the log environment and the
 * Android app info. Device model and OS version are read from Build each time they are needed and
 * are not stored. equals, hashCode and toString combine these values with a fixed session SDK
 * version. Two instances built with equal fields on the same device therefore compare equal and
 * hash alike.
 */
package com.cyletec;

import android.os.Build;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationInfo2 {
    public final String appId;
    public final LogEnvironment logEnvironment;
    public final AndroidAppInfo androidAppInfo;

    /**
     * Each getClass() call is a null check that throws NullPointerException, so appId,
     * logEnvironment and the two Build strings must be non-null; androidAppInfo is stored without
     * that check.
     */
    public ApplicationInfo2(String appId, LogEnvironment logEnvironment, AndroidAppInfo androidAppInfo) {
        String MODEL = Build.MODEL;
        String RELEASE = Build.VERSION.RELEASE;
        appId.getClass();
        MODEL.getClass();
        RELEASE.getClass();
        logEnvironment.getClass();
        this.appId = appId;
        this.logEnvironment = logEnvironment;
        this.androidAppInfo = androidAppInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApplicationInfo2)) {
            return false;
        }
        ApplicationInfo2 that = (ApplicationInfo2) other;
        return Intrinsics.areEqual(this.appId, that.appId) && Intrinsics.areEqual(Build.MODEL, Build.MODEL) && Intrinsics.areEqual(Build.VERSION.RELEASE, Build.VERSION.RELEASE) && this.logEnvironment == that.logEnvironment && this.androidAppInfo.equals(that.androidAppInfo);
    }

    @Override
    public final int hashCode() {
        // 48517564 is the hash of the session SDK version "3.0.5"
        return this.androidAppInfo.hashCode() + ((this.logEnvironment.hashCode() + CollectionUtils.combineStringHash(((this.appId.hashCode() * 31 + Build.MODEL.hashCode()) * 31 + 48517564) * 31, 31, Build.VERSION.RELEASE)) * 31);
    }

    @Override
    public final String toString() {
        return "ApplicationInfo(appId=" + this.appId + ", deviceModel=" + Build.MODEL + ", sessionSdkVersion=3.0.5, osVersion=" + Build.VERSION.RELEASE + ", logEnvironment=" + this.logEnvironment + ", androidAppInfo=" + this.androidAppInfo + ")";
    }
}
