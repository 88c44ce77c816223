/*
 * Declares no members; implementing it only adds a type.
 */
package com.cyletec;

public interface Marker55 {
}
