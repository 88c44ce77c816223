/*
 * Empty marker interface; implementing it adds no methods.
 */
package com.cyletec;

public interface PayloadMarker {
}
