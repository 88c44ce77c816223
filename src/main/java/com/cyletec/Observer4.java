/*
 * Marker interface with no members.
 */
package com.cyletec;

public interface Observer4 {
}
