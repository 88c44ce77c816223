package com.cyletec;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * The kinds of RoundedOutlineProvider that no file of the set or the build builds (0), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class RoundedOutlineProviderLibrary extends ViewOutlineProvider {
    public final int variant;

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.variant) {
            case 0:
                if (view instanceof OutlineView) {
                    Outline outline2 = ((OutlineView) view).outline;
                    if (outline2 != null) {
                        outline.set(outline2);
                        return;
                    }
                    return;
                }
                return;
            default:
            	throw new IllegalArgumentException("kind " + this.variant);
        }
    }

    RoundedOutlineProviderLibrary(int i) {
        this.variant = i;
    }
}
