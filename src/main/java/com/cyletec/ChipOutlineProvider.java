/*
 * Supplies a view outline in one of two modes, fixed by the constructor used: kind records the
 * mode and data holds its payload. In kind 0, data is a Chip, and each getOutline call copies the
 * outline of the chip's background drawable. In kind 1, a rounded-rectangle path is built once
 * from the onboarding layout's geometry and later installed as a convex outline. Neither field
 * changes after construction.
 */
package com.cyletec;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import ch.ubique.sbb.lib.views.TouchfahrplanRoundConstraintLayout;

import com.google.android.material.chip.Chip;
import kotlin.jvm.internal.Intrinsics;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object data;

    public ChipOutlineProvider(Chip chip) {
        this.kind = 0;
        this.data = chip;
    }

    /**
     * The rectangle spans from x 0 and the header's top edge to the round layout's width and
     * height. These values are read here, at construction, not when the outline is later
     * requested.
     */
    public ChipOutlineProvider(OutlineSpec outlineSpec, OnboardingFragment onboardingFragment) {
        this.kind = 1;
        Path path = null;
        // Without radii no path is built and data stays null, so getOutline then leaves the
        // outline exactly as it was given.
        if (outlineSpec.radii != null) {
            Path path2 = new Path();
            float[] fArr = outlineSpec.radii;
            OnboardingBinding onboardingBinding = onboardingFragment.binding;
            if (onboardingBinding == null) {
                // A missing binding throws instead of building a partial path, and each of the
                // three later reads checks the binding again.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            float top2 = ((LinearLayout) onboardingBinding.headerLayout).getTop();
            OnboardingBinding onboardingBinding2 = onboardingFragment.binding;
            if (onboardingBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            float width = ((TouchfahrplanRoundConstraintLayout) onboardingBinding2.roundLayout).getWidth();
            OnboardingBinding onboardingBinding3 = onboardingFragment.binding;
            if (onboardingBinding3 != null) {
                path2.addRoundRect(new RectF(0.0f, top2, width, ((TouchfahrplanRoundConstraintLayout) onboardingBinding3.roundLayout).getHeight()), fArr, Path.Direction.CCW);
                path = path2;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        this.data = path;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        int i = this.kind;
        Object obj = this.data;
        switch (i) {
            case 0:
                ChipBackgroundDrawable drawable = ((Chip) obj).e;
                if (drawable != null) {
                    drawable.getOutline(outline);
                    return;
                } else {
                    // With no background drawable, the outline is made fully transparent instead
                    // of being shaped.
                    outline.setAlpha(0.0f);
                    return;
                }
            default:
                view.getClass();
                outline.getClass();
                Path path = (Path) obj;
                if (path != null) {
                    outline.setConvexPath(path);
                    return;
                }
                return;
        }
    }
}
