package com.cyletec;

import java.util.List;

/**
 * The tickets list's SwissPass abo row, with the status messages shown under it; written from its
 * caller (TicketingListAdapter).
 */
public final class SwissPassAbo extends AboItem {
    public final List statuses;

    public SwissPassAbo(String title, String description, String accessibleDescription, List statuses) {
        super(title, description, accessibleDescription);
        this.statuses = statuses;
    }

    @Override
    public final String toString() {
        return "SwissPassAbo(title=" + this.title + ")";
    }
}
