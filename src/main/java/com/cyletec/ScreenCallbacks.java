package com.cyletec;

import androidx.fragment.app.Fragment;

/**
 * Callbacks of the EasyRide history and explore lists (TicketingListAdapter in those two modes);
 * written from that caller, which hands the object to its row holders: it carries the hosting
 * fragment, whose view lifecycle the explore rows load their images in.
 */
public final class ScreenCallbacks {
    public final Fragment fragment;

    public ScreenCallbacks(Fragment fragment) {
        this.fragment = fragment;
    }
}
