/*
 * Margin layout params with extra per-child inset state: a holder reference, an insets rectangle,
 * and flags that start as insets valid and not measured.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class InsetLayoutParams extends ViewGroup.MarginLayoutParams {

    public androidx.recyclerview.widget.RecyclerView.ViewHolder decoration;
    public final Rect decorationInsets = new Rect();
    public boolean insetsValid = true;
    public boolean measured = false;

    public InsetLayoutParams(int width, int height) {
        super(width, height);
    }

    public InsetLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public InsetLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    /**
     * The cast selects the plain LayoutParams constructor, so only width and height are copied.
     * Margins and the inset fields start at their defaults.
     */
    public InsetLayoutParams(InsetLayoutParams source) {
        super((ViewGroup.LayoutParams) source);
    }

    public InsetLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

}
