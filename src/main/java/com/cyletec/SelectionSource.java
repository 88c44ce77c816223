package com.cyletec;

/**
 * Where the origin of the explore screen came from: the user's choice, the GPS location, or the
 * fallback place.
 */
public enum SelectionSource {
    USER,
    GPS,
    FALLBACK
}
