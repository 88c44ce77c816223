package com.cyletec;

/**
 * Declares a package-private interface with no members, usable only as a type.
 */
interface MarkerB {
}
