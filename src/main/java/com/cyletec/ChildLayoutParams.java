/*
 * MarginLayoutParams subclass that adds no fields; its three constructors pass XML attributes, an
 * existing LayoutParams, or a width and height to the superclass.
 */
package com.cyletec;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ChildLayoutParams extends ViewGroup.MarginLayoutParams
{
    public ChildLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    public ChildLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
    
    public ChildLayoutParams(final int n, final int n2) {
        super(n, n2);
    }
}
