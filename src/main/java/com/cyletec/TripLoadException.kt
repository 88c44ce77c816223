package com.cyletec

/**
 * Written from its thrower (TicketRepository.querySavedTrip: no saved trip has the asked id) and its
 * catcher (PaymentRequest.loadSavedTrip, which answers null for it).
 */
class TripLoadException(message: String) : Exception(message)
