/*
 * Empty marker interface that declares no methods.
 */
package com.cyletec;

public interface ExtensionMarker2 {
}
