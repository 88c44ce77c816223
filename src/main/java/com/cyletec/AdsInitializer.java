/*
 * Schedules a one-off background initialization task, but only when the initEnabled flag in
 * AdsClientRegistry.instance.flags is true. initialize picks an executor and hands it a
 * RunnableTask that carries this initializer, the context and the SDK version. If
 * customExecutorEnabled is true, the executor is a new pool sized and prioritised from the flags;
 * otherwise it is the shared ThreadPools.DEFAULT.
 */
package com.cyletec;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AdsInitializer {

    public final ContextHolder2 contextHolder;

    public final ExecutorProvider executorProvider;

    public AdsInitializer(ContextHolder2 contextHolder2, ExecutorProvider executorProvider) {
        this.contextHolder = contextHolder2;
        this.executorProvider = executorProvider;
    }

    public final void initialize(Context context, VersionInfoParcel adsSdkVersion) {
        Executor executor;
        Config config = AdsClientRegistry.instance.flags;
        // The flag value must be a Boolean for this cast to succeed. When it is false, nothing is
        // scheduled and the call has no effect.
        if (((Boolean) config.get(ConfigKeys.initEnabled)).booleanValue()) {
            Config config2 = AdsClientRegistry.instance.flags;
            if (((Boolean) config2.get(ConfigKeys.customExecutorEnabled)).booleanValue()) {
                int intValue = ((Integer) config2.get(ConfigKeys.executorThreadPriority)).intValue();
                ThreadFactoryImpl threadFactoryImpl = new ThreadFactoryImpl(intValue);
                int intValue2 = ((Integer) config2.get(ConfigKeys.executorPoolSize)).intValue();
                // Core and maximum size are equal, so the pool is fixed at the configured count,
                // and the keep-alive never applies. The queue is unbounded, so tasks wait rather
                // than being rejected. A new pool is built on every call that reaches here.
                executor = new ThreadPoolExecutor(intValue2, intValue2, 10, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactoryImpl);
            } else {
                executor = ThreadPools.DEFAULT;
            }
            executor.execute(new RunnableTask(10, this, context, adsSdkVersion, false));
        }
    }
}
