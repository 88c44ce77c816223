/*
 * One adapter object that forwards several callback interfaces to static helpers on ConfigCache,
 * always passing the stored client. The duration, fetch, consumer and attach entry points each map
 * to one fixed helper, while apply picks its helper from the mode set at construction, so one
 * class serves several pipeline steps.
 */
package com.cyletec;
import io.reactivex.rxjava3.functions.Function;

import java.time.Duration;
import java.time.Instant;

import com.cyletec.internal.ConfigCache;
import com.cyletec.internal.HttpResponseMapper;
import retrofit2.Response;
import io.reactivex.rxjava3.core.Completable;

public final class ClientCallbacks implements ValueTransform, HttpResponseMapper.CachedFetch, HttpResponseMapper.DurationAction, io.reactivex.rxjava3.functions.Consumer, Function {
    /**
     * Selects the apply branch: 0 saves a config, 1 lists cached configs since an instant, 2
     * refreshes from a descriptor, and any other value handles an HTTP response.
     */
    public final int mode;
    public final ConfigCache client;

    public ClientCallbacks(ConfigCache configCache, int i) {
        this.mode = i;
        this.client = configCache;
    }

    @Override // com.cyletec.internal.HttpResponseMapper.DurationAction
    public final Completable execute(Duration duration) {
        return ConfigCache.callRefreshWithTtl(this.client, duration);
    }

    @Override // com.cyletec.internal.HttpResponseMapper.CachedFetch
    public final Completable fetch(Object obj, String str, Duration duration) {
        return ConfigCache.callStoreWithTtl(this.client, (RemoteConfig) obj, str, duration);
    }

    @Override // com.cyletec.CompletableObserverAdapter
    public final void accept(Object obj) {
        // The argument is cast to Throwable, so only error values may reach this consumer.
        ConfigCache.callClearOnError(this.client, (Throwable) obj);
    }

    @Override // com.cyletec.ValueTransform
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                // Each branch casts its input to the type its helper expects; a mode paired with
                // the wrong input type gives ClassCastException.
                return ConfigCache.callSaveConfig(this.client, (ConfigDescriptor) obj);
            case 1:
                return ConfigCache.callCachedConfigsSince(this.client, (Instant) obj);
            case 2:
                return ConfigCache.callRefreshFrom(this.client, (ConfigDescriptor) obj);
            default:
                return ConfigCache.callHandleResponseFor(this.client, (Response) obj);
        }
    }

    @Override // com.cyletec.Function2
    public final void attach(Element3 element3) {
        ConfigCache.checkApiKeyFor(this.client, element3);
    }
}
