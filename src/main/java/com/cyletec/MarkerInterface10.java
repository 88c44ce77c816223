/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package com.cyletec;

public interface MarkerInterface10 {
}
