package com.cyletec;

/**
 * Declares no members. Implementing it adds no behaviour.
 */
interface ProviderMarker {
}
