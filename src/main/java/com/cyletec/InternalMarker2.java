/*
 * An empty package-private marker interface that declares no methods and is visible only inside
 * com.cyletec.
 */
package com.cyletec;

interface InternalMarker2 {
}
