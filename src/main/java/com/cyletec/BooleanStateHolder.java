/*
 * Holds one writable boolean state seeded from the given default; transform ignores the density
 * and returns the holder itself, so callers reach the state through the returned object.
 */
package com.cyletec;

public final class BooleanStateHolder implements Transformer {
    public BooleanStateHolder(boolean showsByDefault) {
        this.state = androidx.compose.runtime.d.i(showsByDefault);
    }

    @Override
    public final Object transform(Density density) {
        return this;
    }

    public final WritableValue state;
}
