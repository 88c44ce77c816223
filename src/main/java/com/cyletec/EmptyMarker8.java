/*
 * A final class that declares no members at all.
 */
package com.cyletec;

public final class EmptyMarker8 {}
