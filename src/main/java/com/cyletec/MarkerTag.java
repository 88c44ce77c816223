/*
 * Declares an empty, package-private interface with no members.
 */
package com.cyletec;

interface MarkerTag {
}
