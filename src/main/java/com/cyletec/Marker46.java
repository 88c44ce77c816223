/*
 * Declares Marker46, an interface with no members, usable only as a type.
 */
package com.cyletec;

public interface Marker46 {}
