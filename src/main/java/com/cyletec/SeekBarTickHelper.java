/*
 * Keeps a tick-mark drawable for the object in seekBar, together with its tint list and tint mode,
 * and draws it as evenly spaced marks. y reads the thumb, tick mark and tint attributes, and
 * updateTickMarkTint then applies the tint. drawTickMarks paints one mark for each step from 0 to
 * getMax(). The two has-flags record whether a tint was given at all, so an unset tint leaves the
 * drawable untouched.
 */
package com.cyletec;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public final class SeekBarTickHelper extends tl7 {
    public final gr seekBar;
    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    /**
     * Set only when the matching attribute is present; updateTickMarkTint tints nothing while both
     * stay false.
     */
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    public Drawable tickMark;

    public SeekBarTickHelper(gr appCompatSeekBar) {
        super(appCompatSeekBar, 1);
        this.seekBar = appCompatSeekBar;
    }

    public final void updateTickMarkTint() {
        Drawable drawable = this.tickMark;
        if (drawable != null && (this.hasTintList || this.hasTintMode)) {
            // mutate gives the drawable its own state, so tinting does not reach other drawables
            // loaded from the same resource; the mutated instance replaces the field.
            Drawable mutate = drawable.mutate();
            this.tickMark = mutate;
            if (this.hasTintList) {
                mutate.setTintList(this.tickMarkTintList);
            }
            if (this.hasTintMode) {
                this.tickMark.setTintMode(this.tickMarkTintMode);
            }
            // A stateful drawable takes the current drawable state so its tint list resolves for
            // that state.
            if (this.tickMark.isStateful()) {
                this.tickMark.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.tickMark == null) {
            return;
        }
        gr appCompatSeekBar = this.seekBar;
        int max = appCompatSeekBar.getMax();
        // A max of 0 or 1 draws no marks.
        if (max <= 1) {
            return;
        }
        int intrinsicWidth = this.tickMark.getIntrinsicWidth();
        int intrinsicHeight = this.tickMark.getIntrinsicHeight();
        // Bounds are centred on the origin; a negative intrinsic size falls back to a half-size of
        // 1, giving a 2 by 2 mark.
        int i = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
        int i2 = intrinsicHeight >= 0 ? intrinsicHeight / 2 : 1;
        this.tickMark.setBounds(-i, -i2, i, i2);
        int width = (appCompatSeekBar.getWidth() - appCompatSeekBar.getPaddingLeft()) - appCompatSeekBar.getPaddingRight();
        int paddingLeft = appCompatSeekBar.getPaddingLeft();
        // Step between marks across the padded width. Example: width 300 with padding 10 on each
        // side and max 4 gives a step of 70 and marks at 10, 80, 150, 220 and 290.
        float f = (float) width / max;
        // save and restoreToCount undo the translations, leaving the canvas as the caller passed
        // it.
        int save = canvas.save();
        canvas.translate(paddingLeft, appCompatSeekBar.getHeight() / 2);
        for (int i3 = 0; i3 <= max; i3++) {
            this.tickMark.draw(canvas);
            canvas.translate(f, 0.0f);
        }
        canvas.restoreToCount(save);
    }

    /**
     * Reads the thumb and tick attributes after the superclass has read its own.
     */
    @Override
    public final void y(AttributeSet attributeSet, int i) {
        super.y(attributeSet, i);
        gr appCompatSeekBar = this.seekBar;
        Context context = appCompatSeekBar.getContext();
        int[] styleable = Styleables.AppCompatSeekBar;
        lke s = lke.s(context, attributeSet, styleable, i);
        TypedArray typedArray = (TypedArray) s.c;
        wla.o(appCompatSeekBar, appCompatSeekBar.getContext(), styleable, attributeSet, (TypedArray) s.c, i, 0);
        Drawable drawable = s.m(Styleables.AppCompatSeekBar_android_thumb);
        if (drawable != null) {
            appCompatSeekBar.setThumb(drawable);
        }
        Drawable drawableIfKnown = s.l(Styleables.AppCompatSeekBar_tickMark);
        // The old mark drops its callback before it is replaced, so it no longer invalidates
        // seekBar.
        Drawable drawable2 = this.tickMark;
        if (drawable2 != null) {
            drawable2.setCallback(null);
        }
        this.tickMark = drawableIfKnown;
        if (drawableIfKnown != null) {
            drawableIfKnown.setCallback(appCompatSeekBar);
            drawableIfKnown.setLayoutDirection(appCompatSeekBar.getLayoutDirection());
            if (drawableIfKnown.isStateful()) {
                drawableIfKnown.setState(appCompatSeekBar.getDrawableState());
            }
            updateTickMarkTint();
        }
        appCompatSeekBar.invalidate();
        // The tint attributes are read after the first updateTickMarkTint call, so the final call
        // below is the one that applies them.
        if (typedArray.hasValue(Styleables.AppCompatSeekBar_tickMarkTintMode)) {
            this.tickMarkTintMode = ue2.c(typedArray.getInt(Styleables.AppCompatSeekBar_tickMarkTintMode, -1), this.tickMarkTintMode);
            this.hasTintMode = true;
        }
        if (typedArray.hasValue(Styleables.AppCompatSeekBar_tickMarkTint)) {
            this.tickMarkTintList = s.k(Styleables.AppCompatSeekBar_tickMarkTint);
            this.hasTintList = true;
        }
        s.t();
        updateTickMarkTint();
    }
}
