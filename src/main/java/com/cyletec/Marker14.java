/*
 * Marker interface with no members; being package-private, it can only be named by types in
 * com.cyletec.
 */
package com.cyletec;

interface Marker14 {
}
