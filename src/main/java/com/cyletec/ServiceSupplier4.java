/*
 * Supplier that calls one VibeService helper on the captured service and result each time get
 * runs, and returns that helper's result. Kind 0 goes to access$retryInit, kind 1 to
 * access$createSdk, and any other kind to access$initMonitoring.
 */
package com.cyletec;

import com.cyletec.service.VibeService;
import io.reactivex.rxjava3.functions.Supplier;

public final class ServiceSupplier4 implements Supplier {
    public final int kind;
    public final VibeService service;
    public final ServiceResult result;

    public ServiceSupplier4(VibeService service, ServiceResult result, int kind) {
        this.kind = kind;
        this.service = service;
        this.result = result;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ServiceResult result = this.result;
        VibeService service = this.service;
        switch (kind) {
            case 0:
                return VibeService.access$retryInit(service, result);
            case 1:
                return VibeService.access$createSdk(service, result);
            default:
                return VibeService.access$initMonitoring(service, result);
        }
    }
}
