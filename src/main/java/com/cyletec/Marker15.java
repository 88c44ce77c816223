/*
 * Declares an empty package-private interface with no methods or constants.
 */
package com.cyletec;

interface Marker15 {

}
