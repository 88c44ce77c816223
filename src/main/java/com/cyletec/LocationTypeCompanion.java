package com.cyletec;

/**
 * Companion of {@link LocationType}; it declares no members of its own.
 */
public final class LocationTypeCompanion {
}
