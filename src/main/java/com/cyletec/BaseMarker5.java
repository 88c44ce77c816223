/*
 * Empty abstract class with no members, usable only as a type to extend.
 */
package com.cyletec;

public abstract class BaseMarker5 {}
