/*
 * Empty interface with no methods, so implementing it only tags a type.
 */
package com.cyletec;

public interface Marker12 {
}
