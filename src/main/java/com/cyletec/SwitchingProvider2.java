/*
 * Builds one of nine object kinds on each get call, chosen by the switchId fixed at construction.
 * Each kind draws its dependencies from three provider references whose meaning depends on the id.
 * Most branches call get on the references, but branches 2, 3 and 5 cast a reference itself to a
 * concrete provider type, so for those ids it must be of that type or a ClassCastException
 * follows. Nothing is cached, so each call that reaches a constructor builds a new object.
 */
package com.cyletec;

import java.util.Objects;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class SwitchingProvider2 implements Provider2 {
    /**
     * Selects the branch in get; any value outside 0 to 7, negatives included, falls to the
     * default branch.
     */
    public final int switchId;
    public final ProviderRef firstProvider;
    public final ProviderRef secondProvider;
    public final ProviderRef thirdProvider;

    public SwitchingProvider2(ProviderRef firstProvider, ProviderRef secondProvider, ProviderRef thirdProvider, int switchId) {
        this.switchId = switchId;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                CoreModule coreModule = (CoreModule) this.firstProvider.get();
                InputModule inputModule = (InputModule) this.secondProvider.get();
                OutputModule outputModule = (OutputModule) this.thirdProvider.get();
                return new ModuleAssembly(coreModule, inputModule, outputModule);
            case 1:
                return createFromProviders();
            case 2:
                // The first reference is used as an AppContextSupplier directly rather than
                // through get.
                Context collectorContext = ((AppContextSupplier) this.firstProvider).getContext();
                CollectorSettings collectorSettings = (CollectorSettings) this.secondProvider.get();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.thirdProvider.get();
                // Every branch needing a SharedResource takes the same SharedResources.DEFAULT
                // instance and null-checks it first.
                SharedResource sharedResource = SharedResources.DEFAULT;
                Objects.requireNonNull(sharedResource);
                return new SignalCollector(collectorContext, collectorSettings, scheduledExecutorService, sharedResource);
            case 3:
                Context supplierContext = ((AppContextSupplier) ((LazyContextProvider) this.firstProvider).factory).getContext();
                // The result starts as a new ResultSupplier and is replaced by the fallback source
                // only when the third provider's list contains the string "2"; the fallback is
                // fetched either way.
                Object obj = new ResultSupplier(supplierContext, 0);
                FallbackSource fallbackSource = (FallbackSource) this.secondProvider.get();
                if (true == ((List) this.thirdProvider.get()).contains("2")) {
                    obj = fallbackSource;
                }
                Objects.requireNonNull(obj);
                return obj;
            case 4:
                SharedResource taskResource = SharedResources.DEFAULT;
                Objects.requireNonNull(taskResource);
                ResourceBackedSource resourceSource = new ResourceBackedSource(taskResource, 2);
                FallbackSource taskFallbackSource = (FallbackSource) this.firstProvider.get();
                List list = (List) this.secondProvider.get();
                ScheduledExecutorService delayScheduler = (ScheduledExecutorService) this.thirdProvider.get();
                // Both branches use the same SIGNAL_DELAY flag value, widened from Integer to
                // long, and the same scheduler; the list only decides whether the task wraps the
                // fallback source (when it holds "24") or the resource-backed source.
                if (list.contains("24")) {
                    FlagKey delayFlag = Flags.SIGNAL_DELAY;
                    long delay = ((Integer) ClientFlags.INSTANCE.values.get(delayFlag)).intValue();
                    return new DelayedTask2(taskFallbackSource, delay, delayScheduler);
                }
                FlagKey delayFlag = Flags.SIGNAL_DELAY;
                long delay = ((Integer) ClientFlags.INSTANCE.values.get(delayFlag)).intValue();
                return new DelayedTask2(resourceSource, delay, delayScheduler);
            case 5:
                Object defaultSource = ((DefaultSourceProvider) this.firstProvider).get();
                FallbackSource signalFallbackSource = (FallbackSource) this.secondProvider.get();
                // Same replacement rule as branch 3, keyed on "29", starting from the default
                // source provider's own get result.
                if (true == ((List) this.thirdProvider.get()).contains("29")) {
                    defaultSource = signalFallbackSource;
                }
                Objects.requireNonNull(defaultSource);
                return defaultSource;
            case 6:
                Context serviceContext = (Context) this.firstProvider.get();
                Settings2 settings = (Settings2) this.secondProvider.get();
                ServiceBackend serviceBackend = (ServiceBackend) this.thirdProvider.get();
                return new ContextSettingsService(serviceContext, settings, serviceBackend);
            case 7:
                Context executorContext = (Context) this.firstProvider.get();
                ExecutorService executorService = (ExecutorService) this.secondProvider.get();
                ExecutionConfig executionConfig = (ExecutionConfig) this.thirdProvider.get();
                return new ExecutorBoundService(executorContext, executorService, executionConfig);
            default:
                EmptyHolder2 emptyHolder = (EmptyHolder2) this.firstProvider.get();
                Store store = (Store) this.secondProvider.get();
                // The interval comes from the config of the settings supplied by the third
                // provider.
                long interval = ((Settings2) this.thirdProvider.get()).getConfig().getInterval();
                return new IntervalStore(store, interval);
        }
    }

    /**
     * Backs branch 1: takes source, stage and target from the first, second and third references
     * in that order and joins them with the default shared resource.
     */
    public final ResourcePipeline createFromProviders() {
        SharedResource sharedResource = SharedResources.DEFAULT;
        Objects.requireNonNull(sharedResource);
        PipelineSource pipelineSource = (PipelineSource) this.firstProvider.get();
        PipelineStage pipelineStage = (PipelineStage) this.secondProvider.get();
        PipelineTarget pipelineTarget = (PipelineTarget) this.thirdProvider.get();
        return new ResourcePipeline(sharedResource, pipelineSource, pipelineStage, pipelineTarget, 1);
    }
}
