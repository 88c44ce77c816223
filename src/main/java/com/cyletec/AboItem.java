package com.cyletec;

/**
 * An abo row of the tickets list (TicketingListAdapter in its tickets mode); written from that
 * caller, which binds the title and description and tells the kinds apart by their class
 * (SwissPassAbo, HalfFarePlusAbo, ManualAbo, ExternalAbo). The id packs the row kind with the
 * title's hash, as the list's other rows do with their keys.
 */
public abstract class AboItem implements ItemIdentified {
    public final String title;
    public final String description;
    public final String accessibleDescription;
    public final long itemId;

    protected AboItem(String title, String description, String accessibleDescription) {
        this.title = title;
        this.description = description;
        this.accessibleDescription = accessibleDescription;
        this.itemId = typeBits() + title.hashCode();
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getAccessibleDescription() {
        return this.accessibleDescription;
    }

    @Override
    public final ListItemType getKind() {
        return ListItemType.ABO;
    }

    @Override
    public final long getItemId() {
        return this.itemId;
    }
}
