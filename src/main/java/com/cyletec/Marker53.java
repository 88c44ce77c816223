/*
 * Package-private interface that declares no members at all.
 */
package com.cyletec;

interface Marker53 {
}
