package com.cyletec;

import androidx.fragment.app.Fragment;

/**
 * Listener of the ticket selection list (TicketingListAdapter in its ticket selection mode);
 * written from its callers: it carries the hosting TicketSelectionFragment, which the list's
 * click handlers (ClickListenerFactory) read back.
 */
public final class TicketSelectionListener {
    public final Fragment fragment;

    public TicketSelectionListener(Fragment fragment) {
        this.fragment = fragment;
    }
}
