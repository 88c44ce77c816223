/*
 * Provider whose kind selects what each get() builds: an API client from the app context and
 * configured base URL, or one of two deferred tasks on the default executor with the current
 * service config. The two-argument constructor fixes kind 0.
 */
package com.cyletec;

import java.util.Objects;

import android.content.Context;

public final class ServiceSupplier2 implements Provider2 {
    public final int kind;
    public final ValueSupplier6 supplier;
    public final ConfigHolder config;

    /**
     * The supplier must match the kind: kind 0 casts it to AppContextSupplier and any kind other
     * than 0 and 1 casts it to TokenSupplier, so a mismatch throws ClassCastException in get().
     */
    public ServiceSupplier2(ConfigHolder configHolder, ValueSupplier6 supplier, int i) {
        this.kind = i;
        this.config = configHolder;
        this.supplier = supplier;
    }

    public ServiceSupplier2(AppContextSupplier contextSupplier, ConfigHolder configHolder) {
        this.kind = 0;
        this.supplier = contextSupplier;
        this.config = configHolder;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Context context = ((AppContextSupplier) this.supplier).getContext();
                String str = this.config.getConfig().baseUrl;
                return new ApiClient(context, str);
            }
            case 1: {
                TaskExecutor executor = ExecutorProvider.DEFAULT_EXECUTOR;
                Objects.requireNonNull(executor);
                ServiceConfig serviceConfig = this.config.getConfig();
                // The supplied value is requested but not passed on.
                JsonData jsonData = (JsonData) this.supplier.get();
                return new DeferredTask(executor, serviceConfig, 0);
            }
            default: {
                TaskExecutor executor2 = ExecutorProvider.DEFAULT_EXECUTOR;
                Objects.requireNonNull(executor2);
                ServiceConfig serviceConfig2 = this.config.getConfig();
                TokenData tokenData = ((TokenSupplier) this.supplier).get();
                // The token is read on every get(), so each task receives whatever the supplier
                // returns at that moment.
                return new DeferredTask2(executor2, serviceConfig2, tokenData, 1);
            }
        }
    }
}
