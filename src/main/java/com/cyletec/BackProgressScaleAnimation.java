/*
 * Scales a view down as a back gesture progresses and animates it back to full size. The view
 * shrinks by at most a fixed number of pixels on each axis toward its bottom edge, and each direct
 * child gets a compensating vertical scale. applyBackProgress writes scale and pivot directly for
 * each progress value, and createRestoreAnimator returns an AnimatorSet that undoes those scales.
 */
package com.cyletec;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public final class BackProgressScaleAnimation extends BackAnimationHelper {
    /**
     * Largest shrink in pixels on each axis, read once from dimension resources in the
     * constructor.
     */
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BackProgressScaleAnimation(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance =
            resources.getDimension(DimenResources.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance =
            resources.getDimension(DimenResources.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public final AnimatorSet createRestoreAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.view;
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, new float[] {1.0f}),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[] {1.0f}));
        // applyBackProgress changes only the Y scale of the children, so only that is restored for
        // them.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int ii = 0; ii < viewGroup.getChildCount(); ++ii) {
                animatorSet.playTogether(
                    ObjectAnimator.ofFloat(viewGroup.getChildAt(ii), View.SCALE_Y,
                        new float[] {1.0f}));
            }
        }
        animatorSet.setInterpolator(new InsetsListenerHolder(1));
        return animatorSet;
    }

    public final void applyBackProgress(float backProgress) {
        float progress = this.interpolator.getInterpolation(backProgress);
        View view = this.view;
        float shrinkWidth = view.getWidth();
        float currentViewHeight = view.getHeight();
        // A view with no size yet is left untouched, which also keeps the divisions below from
        // dividing by zero.
        if (shrinkWidth <= 0.0f || currentViewHeight <= 0.0f) {
            return;
        }
        // Turns the pixel distance into a fraction of the size: 48 px on a 400 px wide view gives
        // 0.12, and a shrink ratio of 0.12 gives scaleX 0.88.
        float maxXShrinkRatio = this.maxScaleXDistance / shrinkWidth;
        float maxYShrinkRatio = this.maxScaleYDistance / currentViewHeight;
        float xShrinkRatio = InterpolationUtils.lerp(0.0f, maxXShrinkRatio, progress);
        float yShrinkRatio = InterpolationUtils.lerp(0.0f, maxYShrinkRatio, progress);
        float scaleX = 1.0f - xShrinkRatio;
        float scaleY = 1.0f - yShrinkRatio;
        if (Float.isNaN(scaleX) || Float.isNaN(scaleY)) {
            return;
        }
        view.setScaleX(scaleX);
        // Puts the pivot on the bottom edge, so the view shrinks toward it.
        view.setPivotY(currentViewHeight);
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int index = 0; index < viewGroup.getChildCount(); ++index) {
                View childView = viewGroup.getChildAt(index);
                // Puts the pivot on the parent's top edge in child coordinates. With a child scale
                // of scaleX / scaleY, the child's total vertical scale equals scaleX, so its
                // content scales evenly.
                childView.setPivotY(-((float) childView.getTop()));
                float childScaleY;
                // Guards the division: a zero scaleY falls back to 1.
                if (scaleY == 0.0f) {
                    childScaleY = 1.0f;
                } else {
                    childScaleY = scaleX / scaleY;
                }
                childView.setScaleY(childScaleY);
            }
        }
    }
}
