package com.cyletec;

/**
 * Stand-in written from its callers: the owner type the multi-type list adapter takes for the
 * saved trips list (kind 17); the adapter hands it on to the row holders and their click
 * listeners. A trip card's tap opens the saved trip of this app id.
 */
public interface SavedTripsListener {
    void onTripClicked(String appId);
}
