/*
 * Empty interface with no members, so implementing it adds no behaviour.
 */
package com.cyletec;

public interface Marker27 {
}
