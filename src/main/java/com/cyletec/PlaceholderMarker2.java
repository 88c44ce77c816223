/*
 * Empty package-private interface that declares no methods or constants.
 */
package com.cyletec;

interface PlaceholderMarker2 {}
