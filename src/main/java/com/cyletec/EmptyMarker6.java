/*
 * Declares an empty interface with no methods, used only as a type.
 */
package com.cyletec;

public interface EmptyMarker6 {}
