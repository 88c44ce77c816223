/*
 * Empty marker interface that declares no methods at all.
 */
package com.cyletec;

public interface Marker6 {
}
