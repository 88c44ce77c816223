/*
 * Declares a package-private interface with no methods.
 */
package com.cyletec;

interface EmptyMarker12 {}
