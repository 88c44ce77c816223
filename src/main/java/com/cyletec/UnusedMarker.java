/*
 * Declares an empty final class with no members of its own.
 */
package com.cyletec;

public final class UnusedMarker {
}
