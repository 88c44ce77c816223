/*
 * Supplies one of two results from four injected providers, chosen by the constructor. Kind 1
 * builds a SignalLoader from a client, a config, a context and an executor. Kind 0 submits an
 * AdSignalTask to the background executor and returns the pending result, with the task's mode set
 * by a request-match flag and by the age of a stored timestamp.
 */
package com.cyletec;

import android.content.Context;

import com.google.android.gms.ads.internal.client.RequestParcel;

public final class ServiceProvider implements Provider2 {

    public final int kind;
    public final ValueSupplier6 primaryProvider;
    public final ConfigHolder configHolder;
    public final ValueSupplier6 contextProvider;
    public final ValueSupplier6 secondaryProvider;

    public ServiceProvider(ValueSupplier6 primaryProvider, ValueSupplier6 contextProvider, ConfigHolder configHolder, ValueSupplier6 secondaryProvider) {
        this.kind = 0;
        this.primaryProvider = primaryProvider;
        this.contextProvider = contextProvider;
        this.configHolder = configHolder;
        this.secondaryProvider = secondaryProvider;
    }

    public ServiceProvider(ProviderSource primaryProvider, ConfigHolder configHolder, ContextSupplier contextProvider, ProviderSource secondaryProvider) {
        this.kind = 1;
        this.primaryProvider = primaryProvider;
        this.configHolder = configHolder;
        this.contextProvider = contextProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public SignalLoader build() {
        SignalClient client = (SignalClient) primaryProvider.get();
        AdRequestConfig config = configHolder.provide();
        // contextProvider must be a ContextSupplier in both kinds, since each path casts it.
        Context context = ((ContextSupplier) contextProvider).getContext();
        SignalExecutor executor = (SignalExecutor) secondaryProvider.get();
        return new SignalLoader(client, config, context, executor);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                AdSignalSource source = (AdSignalSource) primaryProvider.get();
                Context context = ((ContextSupplier) contextProvider).getContext();
                AdRequestConfig config = configHolder.provide();
                long timestamp = (Long) secondaryProvider.get();
                BackgroundExecutor executor = ExecutorPool.BACKGROUND;
                ProviderChecks.checkNotNull(executor);
                ConfigFlag matchFlag = AdFlags.REQUEST_MATCH_ID;
                AdConfig adConfig = AdConfig.INSTANCE;
                // A value of -1 turns off the request match test; any other value must equal the
                // description of the request's extracted parameters.
                int expected = (Integer) adConfig.flagStore.read(matchFlag);
                PendingResult result;
                check: {
                    if (expected != -1) {
                        RequestParcel request = config.request;
                        if (!Integer.toString(expected).equals(RequestInfo.describe(RequestInfo.extractParams(request)))) {
                            break check;
                        }
                    }
                    // Example: with a timestamp 10000 ms ago and a max age of 60000, 10000 <
                    // 60000, so the task gets mode 1. At 60000 ms or older the task gets mode 0.
                    long age = System.currentTimeMillis() - timestamp;
                    ConfigFlag maxAgeFlag = AdFlags.MAX_AGE_MILLIS;
                    if (age < ((Integer) adConfig.flagStore.read(maxAgeFlag)).intValue()) {
                        result = executor.submit(new AdSignalTask(source, context, 1));
                        ProviderChecks.checkNotNull(result);
                        return result;
                    }
                }
                // Reached after a failed match or a timestamp that is too old.
                result = executor.submit(new AdSignalTask(source, context, 0));
                ProviderChecks.checkNotNull(result);
                return result;
            }
            default:
                return build();
        }
    }
}
