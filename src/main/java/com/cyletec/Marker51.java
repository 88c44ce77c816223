/*
 * Package-private interface with no members, so implementing it needs no methods.
 */
package com.cyletec;

interface Marker51 {
}
