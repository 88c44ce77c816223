/*
 * Declares no members, so implementing it only adds this type.
 */
package com.cyletec;

public interface MarkerInterface12 {
}
