package com.cyletec;

/**
 * Stand-in written from its callers: the owner type the multi-type list adapter takes for the fare
 * network travel card list (kind 6); the adapter only hands it on to the row holders and their
 * click listeners.
 */
public interface FareNetworkTravelCardListener {
}
