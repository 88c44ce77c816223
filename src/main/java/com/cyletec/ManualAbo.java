package com.cyletec;

/**
 * An abo the user entered by hand; the tickets list shows an action button on it. Written from its
 * caller (TicketingListAdapter).
 */
public final class ManualAbo extends AboItem {

    public ManualAbo(String title, String description, String accessibleDescription) {
        super(title, description, accessibleDescription);
    }

    @Override
    public final String toString() {
        return "ManualAbo(title=" + this.title + ")";
    }
}
