/*
 * ValueTransform that forwards its input, together with a controller and a shared AtomicReference,
 * to one of three static CheckInController handlers chosen by mode. Mode 0 expects an Optional,
 * mode 1 a List, and any other mode a GeoFix.
 */
package com.cyletec;

import com.cyletec.internal.CheckInController;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchFunction6 implements ValueTransform {
    public final int mode;
    public final CheckInController controller;
    public final AtomicReference reference;

    public DispatchFunction6(CheckInController checkInControllerApiImpl, AtomicReference atomicReference, int i) {
        this.mode = i;
        this.controller = checkInControllerApiImpl;
        this.reference = atomicReference;
    }

    @Override
    public final Object apply(Object obj) {
        // The input is cast to the type the mode expects, so a mismatched input throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                return CheckInController.onOptionalResult(this.controller, (Optional) obj, this.reference);
            case 1:
                return CheckInController.onListResult(this.controller, this.reference, (List) obj);
            default:
                return CheckInController.onLocationFix(this.controller, this.reference, (GeoFix) obj);
        }
    }
}
