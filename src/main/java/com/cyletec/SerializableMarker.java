/*
 * Empty package-private marker interface with no methods.
 */
package com.cyletec;

interface SerializableMarker {
}
