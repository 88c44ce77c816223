/*
 * Mutable holder for the list of BillettDto tickets in a purchase confirmation. The list stays
 * null until setTickets is called.
 */
package ch.sbb.mobile.android.repository.ticketing.purchase.dto;

import ch.sbb.mobile.android.repository.ticketing.purchasedtickets.dto.BillettDto;

import java.util.List;

@SuppressWarnings("unused")
public class TicketConfirmationDto {

    private List<BillettDto> tickets;

    public List<BillettDto> getTickets() {
        return tickets;
    }

    public void setTickets(List<BillettDto> tickets) {
        this.tickets = tickets;
    }
}
