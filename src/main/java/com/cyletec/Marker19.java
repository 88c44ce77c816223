/*
 * An empty interface with no members, used only to tag the types that implement it.
 */
package com.cyletec;

public interface Marker19 {
}
