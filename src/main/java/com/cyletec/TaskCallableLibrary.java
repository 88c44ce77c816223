package com.cyletec;

import android.content.Context;
import android.content.Intent;
import com.cyletec.internal.AccessTokenInterceptor;
import com.cyletec.internal.BaseUrlInterceptor;
import com.cyletec.internal.ConfigCache;
import com.cyletec.internal.MetricsEventListener;
import com.cyletec.internal.work.DelegatingWorker;
import com.cyletec.model.domain.journey.VibeJourney;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.Callable;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The kinds of TaskCallable that no file builds, moved out of it as they stood (with the
 * constructor that builds kind 7): 0 (a delegating worker's unknown-host result), 4 (a value
 * store read), 7 and 8 (the base-URL interceptor's unknown-host and network error results), 9 and
 * 10 (the metrics event listener's success and failure results; those files now use lambdas for
 * them), 11 (a provider registration) and 12 (an entity attach). This file stays out of the build.
 * Moved here as they stand: the kinds 6 (no file of the set or the build builds them).
 */
public final class TaskCallableLibrary implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskCallableLibrary(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public TaskCallableLibrary(Interceptor.Chain second, UnknownHostException first) {
        this.kind = 7;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (kind) {
            case 6:
                return ConfigCache.readConfigValue((ConfigSource) obj2, (String) obj);
            case 0:
                return DelegatingWorker.handleUnknownHost((UnknownHostException) obj2, (String) obj);
            case 4:
                return ValueStore.read((ValueStore) obj2, (String) obj);
            case 7:
                return BaseUrlInterceptor.unknownHostErrorOf((Interceptor.Chain) obj, (UnknownHostException) obj2);
            case 8:
                return BaseUrlInterceptor.networkErrorOf((Interceptor.Chain) obj2, (IOException) obj);
            case 9:
                return MetricsEventListener.buildSuccessResult((Call) obj2, (Response) obj);
            case 10:
                return MetricsEventListener.buildFailureResult((Call) obj2, (IOException) obj);
            case 11:
                return ProviderRegistry.register((ProviderRegistry) obj2, (ContextProvider) obj);
            case 12:
                return EntityHelpers.attach((ItemSource) obj2, (Monitor) obj);
            default:
                throw new IllegalArgumentException("TaskCallableLibrary kind " + kind);
        }
    }
}
