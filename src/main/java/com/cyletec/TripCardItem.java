package com.cyletec;

/**
 * A row of the trip card list with its card
 * type and type id.
 */
public interface TripCardItem {
    TripCardType getType();

    int getTypeId();
}
