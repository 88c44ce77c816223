package com.cyletec;

/**
 * Stand-in written from its callers: the owner type the multi-type list adapter takes for the
 * saved trips list (kind 17); the adapter only hands it on to the row holders and their click
 * listeners.
 */
public interface SavedTripsListener {
}
