/*
 * Declares a package-private interface with no members, usable only as a type.
 */
package com.cyletec;

interface MarkerC {
}
