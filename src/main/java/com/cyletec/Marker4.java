/*
 * Package-private interface with no members, so it only marks implementing types.
 */
package com.cyletec;

interface Marker4 {
}
