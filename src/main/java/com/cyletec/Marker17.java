/*
 * Empty marker interface; implementing it adds a type and no methods.
 */
package com.cyletec;

public interface Marker17 {
}
