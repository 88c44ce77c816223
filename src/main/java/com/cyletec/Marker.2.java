package com.cyletec;

/**
 * This declares no members, so implementing it adds no methods or obligations.
 */
interface Marker {
}
