/*
 * Mutable holder for a single float scale value, shared by reference.
 */
package com.cyletec;

public final class ScaleHolder {
    public float scale;
}
