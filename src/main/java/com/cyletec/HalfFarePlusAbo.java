package com.cyletec;

import java.util.List;

/**
 * The tickets list's half fare plus abo row: whether it is activated (if not, an activation hint is
 * shown instead of its status messages) and whether it is loading; written from its caller
 * (TicketingListAdapter).
 */
public final class HalfFarePlusAbo extends AboItem {
    public final boolean activated;
    public final List statuses;
    public final boolean loading;

    public HalfFarePlusAbo(String title, String description, String accessibleDescription, boolean activated, List statuses, boolean loading) {
        super(title, description, accessibleDescription);
        this.activated = activated;
        this.statuses = statuses;
        this.loading = loading;
    }

    @Override
    public final String toString() {
        return "HalfFarePlusAbo(title=" + this.title + ")";
    }
}
