/*
 * Wraps one of two static CheckInController suppliers as an RxJava Supplier, chosen by kind. Every
 * get() passes the stored owner, Optional and AtomicReference to it.
 */
package com.cyletec;

import com.cyletec.internal.CheckInController;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.functions.Supplier;

public final class OptionalSupplier implements Supplier {
    public final CheckInController owner;
    public final Optional optionalValue;
    public final AtomicReference holder;
    public final int kind;

    public OptionalSupplier(CheckInController checkInController, Optional optional, AtomicReference atomicReference, int i) {
        this.kind = i;
        this.owner = checkInController;
        this.optionalValue = optional;
        this.holder = atomicReference;
    }

    @Override // com.cyletec.Supplier2
    public final Object get() {
        // Only kind 0 selects supplyPrimary; every other value, negative ones included, falls to
        // supplySecondary.
        switch (this.kind) {
            case 0:
                return CheckInController.supplyPrimary(this.owner, this.optionalValue, this.holder);
            default:
                return CheckInController.supplySecondary(this.owner, this.optionalValue, this.holder);
        }
    }
}
