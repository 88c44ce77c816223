/*
 * Declares an empty final class with no members or behavior.
 */
package com.cyletec;

public final class PlaceholderMarker4 {}
