/*
 * Wraps either one trip or a list of tickets in a single type. The private constructor forces
 * creation through the two factories.
 */
package ch.sbb.mobile.android.vnext.tripsandtickets.repository

import ch.sbb.mobile.android.vnext.ticketing.common.models.BillettModel
import ch.sbb.mobile.android.vnext.travelbuddy.model.TripModel

/**
 * Model containing either a TripModel or a list of tickets.
 */
class TripOrTicketModel private constructor(var tripModel: TripModel? = null, val tickets: List<BillettModel>? = null) {
    /**
     * Each factory sets exactly one field and leaves the other null, so callers can tell the kind
     * by which one is non-null. tripModel stays a var and can still be changed afterwards.
     */
    companion object {
        @JvmStatic
        fun withTrip(tripModel: TripModel): TripOrTicketModel {
            return TripOrTicketModel(tripModel, null)
        }

        @JvmStatic
        fun withTickets(tickets: List<BillettModel>): TripOrTicketModel {
            return TripOrTicketModel(null, tickets)
        }
    }
}
