/*
 * Empty marker interface with no members.
 */
package com.cyletec;

public interface Marker29 {}
