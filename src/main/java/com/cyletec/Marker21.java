/*
 * Package-private marker interface with no members.
 */
package com.cyletec;

interface Marker21 {
}
