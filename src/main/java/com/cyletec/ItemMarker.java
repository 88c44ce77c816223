/*
 * Declares no members, so implementing it adds no behavior.
 */
package com.cyletec;

public interface ItemMarker {
}
