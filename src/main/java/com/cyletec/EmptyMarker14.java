/*
 * Declares a package-private marker interface that has no members.
 */
package com.cyletec;

interface EmptyMarker14 {}
