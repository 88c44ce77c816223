/*
 * ViewOutlineProvider that stores a variant number. getOutline null-checks the view and then
 * throws ClassCastException whatever the variant is.
 */
package com.cyletec;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final int variant;

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.variant) {
            default:
                view.getClass();
                throw new ClassCastException();
        }
    }

    public RoundedOutlineProvider(int i) {
        this.variant = i;
    }
}
