/*
 * Pairs newly received tickets with obsolete ticket ids; both lists start empty.
 */
package ch.sbb.mobile.android.repository.ticketing.purchasedtickets.dto

class MyAccountBilletteDto {
    var newTickets: List<BillettDto> = mutableListOf()

    val obsoleteTicketIds: List<String> = mutableListOf()
}
