/*
 * A single shared instance that reports whether a view currently shows layout bounds, by asking
 * View.isShowingLayoutBounds.
 */
package com.cyletec;

import android.view.View;

public final class LayoutBoundsChecker {
    public static final LayoutBoundsChecker INSTANCE = new LayoutBoundsChecker();

    public final boolean isLayoutBoundsShown(View view) {
        return view.isShowingLayoutBounds();
    }
}
