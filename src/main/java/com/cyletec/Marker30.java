/*
 * Interface with no members; implementing it only adds the type.
 */
package com.cyletec;

public interface Marker30 {
}
