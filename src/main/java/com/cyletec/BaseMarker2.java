/*
 * Abstract base class with no fields or methods, used only as a type.
 */
package com.cyletec;

public abstract class BaseMarker2 {}
