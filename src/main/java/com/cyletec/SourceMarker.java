/*
 * A marker interface that extends BaseMarker and adds no members.
 */
package com.cyletec;

public interface SourceMarker extends BaseMarker {
}
