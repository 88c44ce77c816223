package com.cyletec;

/**
 * An abo from an external source; the tickets list shows an action button on it. Written from its
 * caller (TicketingListAdapter).
 */
public final class ExternalAbo extends AboItem {

    public ExternalAbo(String title, String description, String accessibleDescription) {
        super(title, description, accessibleDescription);
    }

    @Override
    public final String toString() {
        return "ExternalAbo(title=" + this.title + ")";
    }
}
