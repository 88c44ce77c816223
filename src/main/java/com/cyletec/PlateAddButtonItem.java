package com.cyletec;

/**
 * The add button row below the plates of the number plate selection list (TicketingListAdapter
 * in its number plate mode sets its text and click when it creates the row).
 */
public final class PlateAddButtonItem implements PlateListItem {
    public static final PlateAddButtonItem INSTANCE = new PlateAddButtonItem();

    private PlateAddButtonItem() {
    }

    @Override
    public PlateItemType getType() {
        return PlateItemType.ADD_BUTTON;
    }

    @Override
    public long getId() {
        return -1L;
    }
}
