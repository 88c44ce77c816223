/*
 * Supplies a value on demand from a VibeService component. Number 0 gets the foreground notifier's
 * current notification, and any other number calls the worker binder's awaitReady. The stored
 * object is cast to the matching type only when get runs.
 */
package com.cyletec.service;

import io.reactivex.rxjava3.functions.Supplier;


public final class ServiceSupplier implements Supplier {

    public final int $dispatcherField;

    public final Object $systemService;

    public ServiceSupplier(Object $systemService, int $dispatcherField) {
        this.$dispatcherField = $dispatcherField;
        this.$systemService = $systemService;
    }

    @Override
    public final Object get() {
        switch ($dispatcherField) {
            case 0:
                return VibeService.ServiceForegroundNotifier.access$showCurrentNotification((VibeService.ServiceForegroundNotifier) $systemService);

            default:
                return VibeService.WorkerBinder.access$awaitReady((VibeService.WorkerBinder) $systemService);
        }
    }

}
