/*
 * An empty interface that gives implementers a type but no methods to provide.
 */
package com.cyletec;

public interface ListenerMarker {}
