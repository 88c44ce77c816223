/*
 * Mutable holder for three public int fields, with no behavior.
 */
package com.cyletec;

public final class IntTriple {
    public int first;
    public int second;
    public int third;
}
