/*
 * Abstract base class with no members, fields or behavior of its own.
 */
package com.cyletec;

public abstract class BaseMarker3 {}
