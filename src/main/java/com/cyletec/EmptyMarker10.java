/*
 * Declares an empty interface with no members for types to implement.
 */
package com.cyletec;

public interface EmptyMarker10 {}
