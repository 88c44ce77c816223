package com.cyletec;

/**
 * Declares no members.
 */
public interface MarkerInterface {
}
