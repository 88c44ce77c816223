/*
 * Marker interface with no members; implementing it only tags a type.
 */
package com.cyletec;

public interface TaggedMarker {
}
