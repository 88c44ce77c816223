/*
 * Runnable that asks the availability checker held by the shared CacheKeyFactory whether the
 * controller's target is available with its options. If it is not, it asks the checker to request
 * availability. If it is, it hands a ControllerTask to the executor. kind only picks the task
 * code: 4 for kind 0 and 3 for any other value.
 */
package com.cyletec;

import android.content.Context;

public final class ProviderCheckRunnable implements Runnable {
    public final int kind;

    public ProviderCheckRunnable(SettingsDialogController paramsController, TaskExecutor executor, int kind) {
        this.kind = kind;
        this.params = paramsController;
        this.executor = executor;
    }

    /**
     * Supplies the context, target and options that are read again on every run.
     */
    public final SettingsDialogController params;
    public final TaskExecutor executor;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CacheKeyFactory cacheKeyFactoryInstance = CacheKeyFactory.shared;
                AvailabilityChecker checker = cacheKeyFactoryInstance.availabilityChecker;
                Context context = this.params.context;
                boolean available = checker.isAvailable(context, this.params.target, this.params.options);
                // Each branch ends the run: after requestAvailability nothing waits or retries,
                // and no task is queued.
                if (!available) {
                    cacheKeyFactoryInstance.availabilityChecker.requestAvailability(context, this.params.target, this.params.options);
                } else {
                    executor.execute(new ControllerTask(this.params, 4));
                }
                return;
            // Any kind other than 0 lands here. The steps match case 0 except that the task code
            // is 3.
            default:
                cacheKeyFactoryInstance = CacheKeyFactory.shared;
                checker = cacheKeyFactoryInstance.availabilityChecker;
                context = this.params.context;
                available = checker.isAvailable(context, this.params.target, this.params.options);
                if (!available) {
                    cacheKeyFactoryInstance.availabilityChecker.requestAvailability(context, this.params.target, this.params.options);
                } else {
                    executor.execute(new ControllerTask(this.params, 3));
                }
                return;
        }
    }
}
