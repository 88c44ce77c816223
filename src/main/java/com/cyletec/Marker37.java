/*
 * Empty interface declaring no methods, usable only as a type tag.
 */
package com.cyletec;

public interface Marker37 {}
