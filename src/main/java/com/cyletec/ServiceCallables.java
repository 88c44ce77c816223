package com.cyletec;

import com.cyletec.service.VibeService;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Deferred steps of a VibeService: kind 0 restarts it, 1 runs the startup check, any other kind
 * checks the permissions.
 */
public final class ServiceCallables implements Supplier {
    public final VibeService service;
    public final int kind;

    public ServiceCallables(VibeService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return VibeService.access$restartAction(service);
            case 1:
                return VibeService.access$runStartupCheck(service);
            default:
                return VibeService.access$checkPermissions(service);
        }
    }
}
