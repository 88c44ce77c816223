package com.cyletec;

/**
 * Marker interface without members.
 */
public interface MarkerType {
}
