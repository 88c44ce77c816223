/*
 * Clamps around a two-way conversion: kind 0 applies forward and then clamps the result, while any
 * other kind clamps the input and then applies backward, both to the converter's [min, max].
 */
package com.cyletec;

public final class CompositeFunction implements DoubleFunction {
    public final ScaleConverter converter;
    public final int kind;

    public CompositeFunction(ScaleConverter converter, int kind) {
        this.kind = kind;
        this.converter = converter;
    }

    @Override // com.cyletec.DoubleFunction
    public final double apply(double d) {
        switch (this.kind) {
            case 0:
                return MathClamp.clamp(this.converter.forward.apply(d), this.converter.min, this.converter.max);
            default:
                // With min 0 and max 10, an input of 12 is clamped to 10 before backward sees it.
                return this.converter.backward.apply(MathClamp.clamp(d, this.converter.min, this.converter.max));
        }
    }
}
