package com.cyletec;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.json.JSONObject;

/**
 * Defers a preload request: the constructor stores a context, version info, a host holding a JSON
 * configuration and preload settings, and run() sends them to the shared preloader. Nothing is
 * sent until run() is called.
 */
public final class ConfigurationPoster implements jxd {

    /**
     * Chooses the branch taken in run(); both branches shown make the same preload call.
     */
    public final int kind;

    public final TrackingHost config;
    public final Context context;
    public final PreloadSettings settings;
    public final VersionInfoParcel versionInfo;

    public ConfigurationPoster(Context context, VersionInfoParcel versionInfoParcel, TrackingHost trackingHost, PreloadSettings preloadSettings, int i) {
        this.kind = i;
        this.context = context;
        this.versionInfo = versionInfoParcel;
        this.config = trackingHost;
        this.settings = preloadSettings;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The JSON object is sent as its string form, together with the version field a
                // and the settings extras.
                JSONObject object = this.config.json;
                CacheKeyFactory.INSTANCE.preloader.preload(this.context, this.versionInfo.a, object.toString(), this.settings.extras);
                return;
            }
            default: {
                JSONObject object = this.config.json;
                CacheKeyFactory.INSTANCE.preloader.preload(this.context, this.versionInfo.a, object.toString(), this.settings.extras);
                return;
            }
        }
    }

}
