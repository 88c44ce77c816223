/*
 * MapState subtype that declares no members of its own.
 */
package com.cyletec;

public interface ServiceContract extends MapState {
}
