/*
 * A package-private interface that declares no members.
 */
package com.cyletec;

interface Marker11 {
}
