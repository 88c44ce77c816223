package com.cyletec;

/**
 * Declares no members and is visible only inside com.cyletec.
 */
interface Marker50 {
}
