/*
 * Declares no members of its own and only adds `ResultObserver2` as a supertype.
 */
package com.cyletec;

public interface MarkerInterface7 extends ResultObserver2 {}
