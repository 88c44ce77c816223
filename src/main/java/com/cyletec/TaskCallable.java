/*
 * Runs one of three deferred operations chosen by kind, passing the two stored objects cast to the
 * types that operation expects.
 */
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
    /**
     * first and second are untyped. Their meaning depends on kind, and call casts them without
     * checks.
     */
    public final Object first;
    public final Object second;

    public TaskCallable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (kind) {
            case 3:
                return JourneyGraphRepository.legNodes((VibeJourney) obj2, (Map) obj);
            case 5:
                return VibeCore.accessGetExtension((VibeCore) obj2, (Class) obj);
            // Every kind other than 3 and 5 lands here, so first must be an interceptor chain and
            // second a response. Other types throw ClassCastException.
            default:
                return AccessTokenInterceptor.callMissingTokenResponse((Interceptor.Chain) obj2, (Response) obj);
        }
    }
}
