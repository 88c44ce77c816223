package com.cyletec;

/**
 * Whether a trip is among the saved trips: not known yet, not saved, saved, or saved but over.
 */
public enum TicketState {
    NOT_LOADED,
    NOT_SAVED,
    SAVED,
    EXPIRED;

    /** A trip shown without being saved (TripDetailViewModel stores and fetches it as temporary). */
    public boolean isTemporary() {
        return this == NOT_SAVED;
    }
}
