/*
 * Pairs a View with six mutable int offsets, each zero until a caller assigns it.
 */
package com.cyletec;

import android.view.View;

public final class ViewOffsets {

    public final View view;

    public int startOffset;

    public int endOffset;

    public int leftOffset;

    public int topOffset;

    public int rightOffset;

    public int bottomOffset;

    public ViewOffsets(View view) {
        this.view = view;
    }
}
