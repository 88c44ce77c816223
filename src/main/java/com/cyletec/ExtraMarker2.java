/*
 * Declares an empty package-private interface without methods or constants.
 */
package com.cyletec;

interface ExtraMarker2 {
}
