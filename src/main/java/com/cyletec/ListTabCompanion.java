package com.cyletec;

/**
 * Companion of {@link ListTab}; it declares no members of its own.
 */
public final class ListTabCompanion {
}
