/*
 * Empty abstract base class; it declares no fields or methods.
 */
package com.cyletec;

public abstract class ObjectBase {}
