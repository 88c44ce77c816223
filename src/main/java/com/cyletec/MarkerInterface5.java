/*
 * Declares no methods; it serves only as a type marker.
 */
package com.cyletec;

public interface MarkerInterface5 {
}
