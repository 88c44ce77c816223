/*
 * A base for browser records that add themselves to a shared static set when constructed and
 * decide trust from TrustedPackages.entries.
 */
package com.cyletec;

import android.os.Build;

import java.util.HashSet;

public abstract class BrowserInfo {

    public final String packageName;
    public final String label;

    public BrowserInfo(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;

        // The object joins instances before any subclass constructor body has run.
        instances.add(this);
    }

    public static final HashSet<BrowserInfo> instances = new HashSet<>();

    public abstract boolean isInstalled();

    public boolean isTrusted() {
        // On eng or userdebug builds a ":dev" entry also counts, so "com.example.app:dev" trusts
        // "com.example.app".
        boolean isDevOrUserDebugBuild = "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);

        return TrustedPackages.entries.contains(packageName)
                || (isDevOrUserDebugBuild && TrustedPackages.entries.contains(packageName + ":dev"));
    }
}
