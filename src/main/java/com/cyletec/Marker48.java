/*
 * Declares no members; any meaning comes from the classes that implement it.
 */
package com.cyletec;

interface Marker48 {
}
