package com.cyletec;

/**
 * Stand-in written from its callers: the owner type the multi-type list adapter takes for the
 * departure table list (kind 4); the adapter only hands it on to the row holders and their click
 * listeners.
 */
public interface DepartureTableListener {
}
