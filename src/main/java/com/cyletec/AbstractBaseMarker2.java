/*
 * Abstract base type that declares no members, state or behavior.
 */
package com.cyletec;

public abstract class AbstractBaseMarker2 {
}
