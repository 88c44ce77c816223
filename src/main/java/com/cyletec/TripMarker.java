/*
 * Empty package-private interface with no members; implementing it adds no methods.
 */
package com.cyletec;

interface TripMarker {
}
