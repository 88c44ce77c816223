/*
 * Serves as a Drawable constant state whose behaviour is picked by kind. For kind 0, wrapped is
 * another ConstantState: each factory method asks it for a fresh drawable, puts that drawable
 * inside a new WrappedDrawable and points the inner drawable's callback at the wrapper's callback
 * field, while configuration and theme queries are passed through to it. Any other kind reports no
 * changing configurations, builds a DrawableStateNew from this state, and uses the platform
 * defaults for themed creation and canApplyTheme.
 */
package com.cyletec;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableStateWrapper extends Drawable.ConstantState {

    /**
     * Only 0 is given meaning here, and then wrapped must be a Drawable.ConstantState or the casts
     * in every method throw ClassCastException.
     */
    public final int kind;
    public final Object wrapped;

    public DrawableStateWrapper(Object wrapped, int kind) {
        super();
        this.kind = kind;
        this.wrapped = wrapped;
    }

    @Override
    public final int getChangingConfigurations() {
        switch (this.kind) {
            case 0:
                return ((Drawable.ConstantState) wrapped).getChangingConfigurations();
            default:
                return 0;
        }
    }

    @Override
    public final Drawable newDrawable() {
        switch (this.kind) {
            case 0: {
                WrappedDrawable aWrappedDrawable = new WrappedDrawable(null);
                aWrappedDrawable.drawable =
                        ((Drawable.ConstantState) wrapped).newDrawable();
                // Without this, invalidation requests from the inner drawable would not reach
                // whatever the wrapper holds in callback.
                aWrappedDrawable.drawable.setCallback(aWrappedDrawable.callback);
                return aWrappedDrawable;
            }
        }
        return new DrawableStateNew(this);
    }

    @Override
    public final Drawable newDrawable(Resources r) {
        switch (this.kind) {
            case 0: {
                WrappedDrawable aWrappedDrawable = new WrappedDrawable(null);
                aWrappedDrawable.drawable =
                        ((Drawable.ConstantState) wrapped).newDrawable(r);
                aWrappedDrawable.drawable.setCallback(aWrappedDrawable.callback);
                return aWrappedDrawable;
            }
        }
        return new DrawableStateNew(this);
    }

    @Override
    public Drawable newDrawable(Resources aRes, Resources.Theme aTheme) {
        switch (this.kind) {
            case 0: {
                WrappedDrawable aWrappedDrawable = new WrappedDrawable(null);
                aWrappedDrawable.drawable =
                        ((Drawable.ConstantState) wrapped).newDrawable(aRes, aTheme);
                aWrappedDrawable.drawable.setCallback(aWrappedDrawable.callback);
                return aWrappedDrawable;
            }
        }
        return super.newDrawable(aRes, aTheme);
    }

    @Override
    public boolean canApplyTheme() {
        switch (this.kind) {
            case 0: {
                return ((Drawable.ConstantState) wrapped).canApplyTheme();
            }
        }
        return super.canApplyTheme();
    }
}
