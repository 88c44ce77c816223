/*
 * Package-private marker interface declaring no methods or constants.
 */
package com.cyletec;

interface Marker38 {
}
