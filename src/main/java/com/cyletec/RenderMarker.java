/*
 * Declares no methods; implementing types carry it only as a type tag.
 */
package com.cyletec;

public interface RenderMarker {
}
