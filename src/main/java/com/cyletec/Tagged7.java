/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package com.cyletec;

interface Tagged7 {
}
