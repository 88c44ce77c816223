/*
 * Empty annotation with no members; it declares no retention or targets.
 */
package com.cyletec;

public @interface InternalMarker {
}
