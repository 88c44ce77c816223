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

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskCallable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public TaskCallable(Interceptor.Chain second, UnknownHostException first) {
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
            case 0:
                return DelegatingWorker.handleUnknownHost((UnknownHostException) obj2, (String) obj);
            case 3:
                return JourneyGraphRepository.legNodes((VibeJourney) obj2, (Map) obj);
            case 4:
                return ValueStore.read((ValueStore) obj2, (String) obj);
            case 5:
                return VibeCore.accessGetExtension((VibeCore) obj2, (Class) obj);
            case 6:
                return ConfigCache.readConfigValue((ConfigSource) obj2, (String) obj);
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
                return AccessTokenInterceptor.missingTokenError((Interceptor.Chain) obj2, (Response) obj);
        }
    }
}
