package com.cyletec;

import java.math.BigDecimal;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The member of TicketPurchaseViewModel that nothing in the tree calls, kept verbatim out of the
 * build: its guest flags (Cache.isGuestPurchaseEnabled, isGuestPurchaseAvailable) stand in no
 * version.
 */
abstract class TicketPurchaseViewModelLibrary extends TicketPurchaseViewModel {

    /**
     * All conditions must hold: both guest flags are on and the total is at most 40. compareTo
     * ignores scale, so 40.00 passes and 40.01 fails. When the subclass requires a seat
     * reservation, the step must be SEAT_RESERVATION. When there is a return journey, the step
     * must not be OUTBOUND.
     */
    public final boolean isGuestPurchasePossible(BigDecimal totalPrice) {
        Cache featureManager = this.featureManager;
        if (featureManager.isGuestPurchaseEnabled() && featureManager.isGuestPurchaseAvailable()
                && totalPrice.compareTo(new BigDecimal(40.0)) <= 0) {
            StateFlow flowStep = this.flowStep;
            if ((flowStep.getValue() == ConnectionDirection.SEAT_RESERVATION || !isGuestFlow())
                    && (!(Boolean) hasReturnJourney.getValue() || flowStep.getValue() != ConnectionDirection.OUTBOUND)) {
                return true;
            }
        }
        return false;
    }
}
