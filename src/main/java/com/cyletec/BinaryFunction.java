/*
 * Contract for a two-argument function: invoke takes two objects and returns one result.
 */
package com.cyletec;

public interface BinaryFunction extends Marker35 {
    Object invoke(Object first, Object second);
}
