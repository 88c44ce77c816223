/*
 * Marker interface adding no members; every implementer is also a BaseTypeMarker.
 */
package com.cyletec;

public interface DerivedTypeInterface extends BaseTypeMarker {
}
