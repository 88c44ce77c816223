/*
 * Modifier element that produces a value from a given Density.
 */
package com.cyletec;

public interface Transformer extends ModifierElement {
    Object transform(Density density);
}
