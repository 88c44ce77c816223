/*
 * Empty interface with no methods, usable only as a type marker.
 */
package com.cyletec;

public interface MarkerInterface13 {
}
