/*
 * A RippleDrawable that reports itself projected only while a non-circular instance is inside
 * getDirtyBounds, so base-class code run by that call sees the flag set. Circular instances are
 * created with a ColorDrawable mask, non-circular ones with none.
 */
package com.cyletec;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class ProjectedRippleDrawable extends RippleDrawable {

    public final boolean circular;

    public boolean projected;

    public Integer colorOverride;

    public RippleHelper rippleHelper;

    public ProjectedRippleDrawable(boolean circular) {
        super(ColorStateList.valueOf(-16777216), null, circular ? new ColorDrawable(-1) : null);
        this.circular = circular;
    }

    @Override // android.graphics.drawable.RippleDrawable
    public final Rect getDirtyBounds() {
        // The flag is set only around the super call and then cleared, so isProjected returns
        // false at every other time.
        if (!this.circular) {
            this.projected = true;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        this.projected = false;
        return dirtyBounds;
    }

    @Override // android.graphics.drawable.RippleDrawable
    public final boolean isProjected() {
        return this.projected;
    }
}
