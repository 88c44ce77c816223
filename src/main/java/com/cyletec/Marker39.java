/*
 * Extends Interface without adding members, so it acts only as a marker type.
 */
package com.cyletec;

public interface Marker39 extends Interface {
}
