/*
 * Declares no methods or constants, so implementing it adds only a type.
 */
package com.cyletec;

interface MarkerInterface2 {
}
