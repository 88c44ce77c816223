/*
 * Declares no methods, so implementing it only adds the type.
 */
package com.cyletec;

public interface MarkerInterface11 {
}
