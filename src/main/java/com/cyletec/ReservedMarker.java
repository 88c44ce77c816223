/*
 * Package-private interface with no members; it declares no behavior.
 */
package com.cyletec;

interface ReservedMarker {

}
