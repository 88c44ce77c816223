package com.cyletec;

/**
 * Stand-in written from its callers: the owner type the multi-type list adapter takes for the
 * commute route list (kind 1); the adapter only hands it on to the row holders and their click
 * listeners.
 */
public interface CommuteRouteClickListener {
}
