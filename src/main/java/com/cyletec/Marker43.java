/*
 * Empty package-private marker interface with nothing to implement.
 */
package com.cyletec;

interface Marker43 {
}
