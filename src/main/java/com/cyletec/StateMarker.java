/*
 * An empty interface that declares no methods for implementers.
 */
package com.cyletec;

public interface StateMarker {}
