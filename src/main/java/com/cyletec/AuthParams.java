/*
 * Immutable holder for a language, an intent, an endpoint JSON object, an immediate-load flag and
 * a version string taken from a version info parcel when it is built.
 */
package com.cyletec;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.json.JSONObject;

public final class AuthParams {
    public final JSONObject endpoints;
    public final String intent;
    public final String language;
    public final boolean shouldLoadImmediately;
    public final String version;

    public AuthParams(String language, VersionInfoParcel versionInfoParcel, String intent, JSONObject endpoints, boolean shouldLoadImmediately) {
        // Only the parcel's field a is copied into version and the parcel itself is not kept; a
        // null parcel fails here with a NullPointerException.
        this.version = versionInfoParcel.a;
        this.endpoints = endpoints;
        this.language = language;
        this.intent = intent;
        this.shouldLoadImmediately = shouldLoadImmediately;
    }
}
