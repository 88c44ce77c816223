/*
 * Empty public marker interface that declares no members, adding only a type.
 */
package com.cyletec;

public interface ExtendedMarker2 {
}
