/*
 * RemoteListener subtype that adds no methods of its own.
 */
package com.cyletec;

public interface RemoteCallback extends RemoteListener {
}
