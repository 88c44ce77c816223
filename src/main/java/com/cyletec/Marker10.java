/*
 * Empty interface with no members, usable only as a type tag.
 */
package com.cyletec;

public interface Marker10 {}
