/*
 * Marker interface with no members; it only tags implementing types.
 */
package com.cyletec;

public interface Tagged4 {}
