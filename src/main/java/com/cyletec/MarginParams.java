/*
 * ViewGroup.MarginLayoutParams subclass adding no state; its three constructors take explicit
 * sizes, inflated XML attributes or existing params.
 */
package com.cyletec;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class MarginParams extends ViewGroup.MarginLayoutParams {
    public MarginParams(int width, int height) {
        super(width, height);
    }

    public MarginParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarginParams(ViewGroup.LayoutParams params) {
        super(params);
    }
}
