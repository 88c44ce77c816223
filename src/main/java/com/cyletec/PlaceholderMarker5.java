/*
 * Declares no methods; implementing types use it only as a type tag.
 */
package com.cyletec;

public interface PlaceholderMarker5 {
}
