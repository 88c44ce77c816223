/*
 * Declares an empty interface with no methods.
 */
package com.cyletec;

public interface EmptyMarker {
}
