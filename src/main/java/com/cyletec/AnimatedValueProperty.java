/*
 * Exposes one ScaleHolder's scale as a weight property. Reads and writes ignore the key and always
 * go to the same holder.
 */
package com.cyletec;

public final class AnimatedValueProperty extends Utils2 {

    public final ScaleHolder animatedValue;

    public AnimatedValueProperty(ScaleHolder value) {
        this.animatedValue = value;
    }

    @Override
    public final float getWeight(PropertyKey path) {
        return animatedValue.scale;
    }

    @Override
    public final void setWeight(PropertyKey path, float x) {
        animatedValue.scale = x;
    }
}
