/*
 * Package-private interface with no members, so it declares no contract of its own.
 */
package com.cyletec;

interface MarkerInterface4 {
}
