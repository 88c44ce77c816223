/*
 * Empty interface: it declares no methods, so implementing it only adds a type.
 */
package com.cyletec;

public interface Marker {
}
