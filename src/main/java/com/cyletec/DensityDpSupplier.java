/*
 * Produces a float on demand. Each invoke calls source, reads the a field of the ic2 result and
 * passes it through density.Q. Both kind values take the same path.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

public final class DensityDpSupplier implements Function0 {
    public final int kind;
    public final tz1 density;
    public final Function0 source;

    public DensityDpSupplier(tz1 density, Function0 source, int kind) {
        this.kind = kind;
        this.density = density;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        float value;
        switch (kind) {
            case 0:
                value = density.Q(((ic2) source.invoke()).a);
                break;
            default:
                value = density.Q(((ic2) source.invoke()).a);
                break;
        }
        return value;
    }
}
