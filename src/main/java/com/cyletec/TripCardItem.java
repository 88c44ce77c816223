package com.cyletec;

/**
 * Stand-in written from its implementer (HeaderItem): a row of the trip card list with its card
 * type and type id.
 */
public interface TripCardItem {
    TripCardType getType();

    int getTypeId();
}
