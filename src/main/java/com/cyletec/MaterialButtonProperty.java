/*
 * Float property adapter for an AnimatedButton's weight that casts it to MaterialButton and
 * delegates reads and writes to MaterialButton.b and c.
 */
package com.cyletec;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonProperty extends Utils2 {

    @Override
    public final float getWeight(AnimatedButton strategy) {
        return MaterialButton.b((MaterialButton) strategy);
    }

    @Override
    public final void setWeight(AnimatedButton strategy, float weight) {
        MaterialButton.c((MaterialButton) strategy, weight);
    }
}
