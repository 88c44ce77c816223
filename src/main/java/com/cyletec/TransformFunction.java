/*
 * Wraps a ValueFunction that works in dp so it can be applied to pixel values through a
 * ScreenDensity. Both mode branches run the same conversion, so mode does not change the result.
 */
package com.cyletec;

public final class TransformFunction implements ValueFunction {
    public final int mode;
    public final ScreenDensity density;
    public final ValueFunction function;

    public TransformFunction(ScreenDensity density, ValueFunction function, int i) {
        this.mode = i;
        this.density = density;
        this.function = function;
    }

    // Converts the pixel value to dp, applies the wrapped function and converts the result back to pixels.
    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        ValueFunction valueFunction = this.function;
        ScreenDensity screenDensity = this.density;
        // The input must be a Float and the wrapped function must return a DpValue, or a
        // ClassCastException is thrown. For example, if toDp maps 10 px to 5 dp and toPx is its
        // inverse, a function adding 1 dp yields 12 px.
        float floatValue = ((Float) obj).floatValue();
        switch (i) {
            case 0:
                return Float.valueOf(screenDensity.toPx((float) ((DpValue) valueFunction.invoke(new DpValue(screenDensity.toDp(floatValue)))).value));
            default:
                return Float.valueOf(screenDensity.toPx((float) ((DpValue) valueFunction.invoke(new DpValue(screenDensity.toDp(floatValue)))).value));
        }
    }
}
