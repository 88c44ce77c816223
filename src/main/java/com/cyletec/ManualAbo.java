package com.cyletec;

/**
 * An abo the user entered by hand; the tickets list shows an action button on it. Written from its
 * caller (TicketingListAdapter). fareNetworkCardId is the id of a fare network card, null for the
 * hand-entered national card (ClickHandler3 kind 13 deletes by it).
 */
public final class ManualAbo extends AboItem {

    public final Long fareNetworkCardId;

    public ManualAbo(String title, String description, String accessibleDescription) {
        this(title, description, accessibleDescription, null);
    }

    public ManualAbo(String title, String description, String accessibleDescription, Long fareNetworkCardId) {
        super(title, description, accessibleDescription);
        this.fareNetworkCardId = fareNetworkCardId;
    }

    @Override
    public final String toString() {
        return "ManualAbo(title=" + this.title + ")";
    }
}
