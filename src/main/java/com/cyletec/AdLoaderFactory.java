/*
 * Builds preload ad renderers from a preload configuration, handing every renderer the same
 * context, version data, scheduler, settings, cache and clock, plus one ClientApi created together
 * with the factory. createAdRenderer resolves the configuration's format field to an AdFormat and
 * picks a renderer kind from its ordinal. buildRequestConfig reads two long values from the global
 * flag store, so each renderer gets its own fresh RequestConfig.
 */
package com.cyletec;

import android.content.Context;

import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.ads.internal.client.zzfp;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.ScheduledExecutorService;

public final class AdLoaderFactory {
    public final Context context;
    public final VersionInfoParcel versionInfo;
    public final ScheduledExecutorService scheduler;
    public final AppSettings appSettings;
    public final ClientApi clientApi;
    public final AdClock clock;
    public final LoadStatus adCache;
    public final TimeoutProvider timeoutProvider;

    public AdLoaderFactory(
            Context context,
            VersionInfoParcel versionInfoParcel,
            ScheduledExecutorService scheduledExecutorService,
            AppSettings appSettings,
            LoadStatus adCache,
            AdClock clock,
            TimeoutProvider timeoutProvider) {
        this.context = context;
        this.versionInfo = versionInfoParcel;
        this.scheduler = scheduledExecutorService;
        this.appSettings = appSettings;
        this.clientApi = new ClientApi();
        this.clock = clock;
        this.adCache = adCache;
        this.timeoutProvider = timeoutProvider;
    }

    /**
     * Ordinal 1 yields kind 1, ordinal 2 yields kind 2 and ordinal 5 yields kind 0. Any other
     * ordinal, or a format value with no AdFormat, returns null, so callers must handle a missing
     * renderer. For example, ordinal 5 passes both inner checks and reaches the return that passes
     * 0.
     */
    public final AdRenderer createAdRenderer(zzfp preloadConfig, PreloadListener listener) {
        AdFormat adFormat = AdFormat.getAdFormat(preloadConfig.b);
        if (adFormat != null) {
            int ordinal = adFormat.ordinal();
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 5) {
                        return null;
                    }
                    return new AdRenderer(this.clientApi, this.context, this.versionInfo.c, this.adCache, preloadConfig, listener, this.scheduler, this.appSettings, buildRequestConfig(), this.clock, 0);
                }
                return new AdRenderer(this.clientApi, this.context, this.versionInfo.c, this.adCache, preloadConfig, listener, this.scheduler, this.appSettings, buildRequestConfig(), this.clock, 2);
            }
            return new AdRenderer(this.clientApi, this.context, this.versionInfo.c, this.adCache, preloadConfig, listener, this.scheduler, this.appSettings, buildRequestConfig(), this.clock, 1);
        }
        return null;
    }

    /**
     * Flags are read on every call, so a renderer created after a flag change sees the new start
     * and limit values.
     */
    public final RequestConfig buildRequestConfig() {
        long start = (Long) ClientSingletons.instance.flags.get(ConfigFlags.REQUEST_CONFIG_START);
        long limit = (Long) ClientSingletons.instance.flags.get(ConfigFlags.REQUEST_CONFIG_LIMIT);
        return new RequestConfig(start, limit, this.clock);
    }
}
