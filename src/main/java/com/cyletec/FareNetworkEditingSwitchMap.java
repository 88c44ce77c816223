/*
 * Builds a lookup table from TicketFareNetworkEditingOption ordinals to case numbers (NOT_OFFERED
 * 1, CREATE 2, EDIT 3), so a switch on the enum can branch on ints. Slots for any other constant
 * stay 0.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketFareNetworkEditingOption;

public abstract class FareNetworkEditingSwitchMap {
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$dto$ticketing$TicketFareNetworkEditingOption;

    static {
        int[] mapping = new int[TicketFareNetworkEditingOption.values().length];
        // Each store is guarded by NoSuchFieldError, so the table is still built if a constant is
        // absent at run time and that entry stays 0.
        try {
            mapping[TicketFareNetworkEditingOption.NOT_OFFERED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TicketFareNetworkEditingOption.CREATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TicketFareNetworkEditingOption.EDIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ch$sbb$mobile$android$vnext$common$dto$ticketing$TicketFareNetworkEditingOption = mapping;
    }
}
