/*
 * Density that reports 1.0 for both font scale and density whatever variant holds, because both
 * switch branches return the same constant.
 */
package com.cyletec;

public final class ScaleFactorProvider implements Density {
    public final int variant;

    public ScaleFactorProvider(int i) {
        this.variant = i;
    }

    @Override
    public final float getFontScale() {
        switch (this.variant) {
            case 0:
                return 1.0f;
            default:
                return 1.0f;
        }
    }

    @Override
    public final float getDensity() {
        switch (this.variant) {
            case 0:
                return 1.0f;
            default:
                return 1.0f;
        }
    }
}
