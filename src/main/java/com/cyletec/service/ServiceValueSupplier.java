/*
 * Supplies a state stream from the VibeService client binder given at construction each time get
 * is called: number 0 returns observeState, and any other number returns observeCurrentState.
 */
package com.cyletec.service;

import io.reactivex.rxjava3.functions.Supplier;


public final class ServiceValueSupplier implements Supplier {

    public final VibeService.ClientBinder service;

    public final int $dispatcherField;

    public ServiceValueSupplier(VibeService.ClientBinder service, int $dispatcherField) {
        this.$dispatcherField = $dispatcherField;
        this.service = service;
    }

    @Override
    public final Object get() {
        switch ($dispatcherField) {
            case 0:
                return VibeService.ClientBinder.access$observeState(this.service);

            default:
                return VibeService.ClientBinder.access$observeCurrentState(this.service);
        }
    }

}
