package com.cyletec;

/**
 * The ticket list's click and delete callbacks
 * (implemented by TravelCardActionHandler, held by the ticket view holders).
 */
public interface TicketsListener {
    void onDeleteAllPasses(String str);

    void onAddFareNetworkAbo();

    void onDeleteInternationalTravelCard(Long l, String str, String str2);

    void onDeleteFareNetworkAbo(long j, String str);

    void onEasyRideTicketClicked();

    void onTicketGroupClicked(String str, boolean z);

    void onAddInternationalAbo();

    void onSwissPassAboClicked(String str, String str2);

    /** The EasyRide history row, which only the expired list shows. */
    default void onEasyRideHistoryClicked() {
    }
}
