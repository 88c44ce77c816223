/*
 * Reads and writes one View property as the float weight of an AnimatedTarget, chosen by index: 0
 * alpha, 1 scaleX, 2 scaleY, 3 rotation, 4 rotationX, and any other value rotationY.
 */
package com.cyletec;

import android.view.View;

public final class ViewAnimatedProperty extends Utils2 {
    public final int index;

    public ViewAnimatedProperty(int index) {
        super();
        this.index = index;
    }

    @Override
    public final float getWeight(AnimatedTarget target) {
        // A target that is not a View throws ClassCastException here and in setWeight.
        View view = (View) target;
        switch (this.index) {
            case 0:
                return view.getAlpha();
            case 1:
                return view.getScaleX();
            case 2:
                return view.getScaleY();
            case 3:
                return view.getRotation();
            case 4:
                return view.getRotationX();
            // Any index outside 0–4, negative values included, falls through to rotationY in both
            // the getter and the setter.
            default:
                return view.getRotationY();
        }
    }

    @Override
    public final void setWeight(AnimatedTarget target, float f) {
        View view = (View) target;
        switch (this.index) {
            case 0:
                view.setAlpha(f);
                return;
            case 1:
                view.setScaleX(f);
                return;
            case 2:
                view.setScaleY(f);
                return;
            case 3:
                view.setRotation(f);
                return;
            case 4:
                view.setRotationX(f);
                return;
            default:
                view.setRotationY(f);
                return;
        }
    }
}
