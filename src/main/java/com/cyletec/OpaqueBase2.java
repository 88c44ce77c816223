/*
 * Empty abstract base class with no fields or methods.
 */
package com.cyletec;

public abstract class OpaqueBase2 {}
