package com.cyletec;

/**
 * Stand-in written from its callers: the owner type the multi-type list adapter takes for rows
 * whose clicks go back to the screen (numbers plates, travelers, commute routes, notification
 * settings); the adapter only hands it on to the row listeners.
 */
public interface ItemClickCallback {
}
