package com.cyletec;

/**
 * The tickets list's EasyRide history row (ListItemType.EASY_RIDE_HISTORY), written from its callers
 * (TicketingListAdapter inflates item_tickets_easy_ride_history for it; TicketsViewModel adds it after
 * the expired tickets):
 * one row, which opens the EasyRide history by day.
 */
public final class TicketEasyRideHistoryItem implements ItemIdentified {
    public static final TicketEasyRideHistoryItem INSTANCE = new TicketEasyRideHistoryItem();
    public static final ListItemType TYPE = ListItemType.EASY_RIDE_HISTORY;
    // Below INSTANCE and TYPE: static fields initialize in order.
    public static final long ITEM_ID = INSTANCE.typeBits();

    @Override
    public ListItemType getKind() {
        return TYPE;
    }

    @Override
    public long getItemId() {
        return ITEM_ID;
    }
}
