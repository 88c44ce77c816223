/*
 * Pairs a TicketConfirmationDto with a B2B flag. Both are set only in the constructor, and there
 * are no setters.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto;

import ch.sbb.mobile.android.repository.ticketing.purchase.dto.TicketConfirmationDto;

public class TicketConfirmationCollectionDto {

    private TicketConfirmationDto ticketConfirmationDto;
    private boolean isB2B;

    /**
     * Stores the confirmation reference as given, so a null passed in comes back as null from the
     * getter.
     */
    public TicketConfirmationCollectionDto(TicketConfirmationDto ticketConfirmationDto, boolean isB2B) {
        this.ticketConfirmationDto = ticketConfirmationDto;
        this.isB2B = isB2B;
    }

    public TicketConfirmationDto getTicketConfirmationDto() {
        return ticketConfirmationDto;
    }

    public boolean isB2B() {
        return isB2B;
    }
}
