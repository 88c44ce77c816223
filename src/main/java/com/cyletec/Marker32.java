/*
 * Declares a public interface with no methods, usable only as a type.
 */
package com.cyletec;

public interface Marker32 {
}
