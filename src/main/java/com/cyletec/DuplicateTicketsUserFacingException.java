package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.DoublePurchaseGroupDto;

import java.util.List;

/**
 * Written from its caller (StopListCollector, the purchase error collectors of variants 7 and 8):
 * the purchase error that reports tickets the user already holds, with the duplicate ticket groups
 * and the ids of the requested tickets that the duplicate-tickets dialog shows.
 */
public final class DuplicateTicketsUserFacingException extends AppError {
    public final List<DoublePurchaseGroupDto> existingTickets;
    public final List<?> requestedTickets;

    public DuplicateTicketsUserFacingException(List<DoublePurchaseGroupDto> existingTickets, List<?> requestedTickets) {
        super(null);
        this.existingTickets = existingTickets;
        this.requestedTickets = requestedTickets;
    }
}
