/*
 * RxJava Supplier that, on each get call, returns one of fourteen sources or streams from a
 * CheckInController. Which one is fixed by the providerId given at construction. Each call invokes
 * the chosen factory anew; this class keeps nothing between calls.
 */
package com.cyletec;

import com.cyletec.internal.CheckInController;
import io.reactivex.rxjava3.functions.Supplier;

public final class ServiceProvider6 implements Supplier {
    public final int providerId;
    public final CheckInController owner;

    /**
     * The parameter order is controller first, then id, the reverse of the field declarations.
     */
    public ServiceProvider6(CheckInController resolver, int id) {
        this.providerId = id;
        this.owner = resolver;
    }

    @Override // com.cyletec.Supplier2
    public final Object get() {
        int i = this.providerId;
        CheckInController controller = this.owner;
        // Ids 0 to 12 each select a distinct case. Every other id, including negatives and 13 and
        // up, falls to createStateStore.
        switch (i) {
            case 0:
                return CheckInController.createStateSource(controller);
            case 1:
                return CheckInController.createLocationSource(controller);
            case 2:
                return CheckInController.createBeaconSource(controller);
            case 3:
                return CheckInController.createCheckOutSource(controller);
            case 4:
                // Cases 4, 5 and 11 call instance methods on the controller. The others pass it to
                // static factories.
                return controller.checkOutStateOnce();
            case 5:
                return controller.readyStateStream();
            case 6:
                return CheckInController.createTimeSource(controller);
            case 7:
                return CheckInController.createSettingsSource(controller);
            case 8:
                return CheckInController.createStopsSource(controller);
            case 9:
                return CheckInController.createSensorSource(controller);
            case 10:
                return CheckInController.createReadySource(controller);
            case 11:
                return controller.checkOutReady();
            case 12:
                return CheckInController.createCheckInSource(controller);
            default:
                return CheckInController.createStateStore(controller);
        }
    }
}
