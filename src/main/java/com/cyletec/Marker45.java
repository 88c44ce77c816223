/*
 * Declares an empty package-private interface that types can implement as a marker.
 */
package com.cyletec;

interface Marker45 {
}
