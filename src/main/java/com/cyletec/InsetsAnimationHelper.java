/*
 * Delivers window-insets animation events down a view hierarchy, depth first, to callback holders
 * found in each view's tag. The four dispatch methods share one walk. A view whose tag holds an
 * InsetsAnimationListener hands the event to that listener's holder, and a holder whose
 * dispatchMode is 0 keeps its subtree from the event. Views without such a tag only pass the event
 * on to their children.
 */
package com.cyletec;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.List;

public final class InsetsAnimationHelper extends AnimatedValue {
    /**
     * Because the second control point has y 1.1, the curve rises slightly above 1 before ending
     * at 1, giving a small overshoot.
     */
    public static final PathInterpolator overshootInterpolator = new PathInterpolator(0, 1.1f, 0, 1);

    public static final InsetsListenerHolder emptyListenerHolder = new InsetsListenerHolder(0);

    /**
     * A factor of 1.5 makes both easings stronger than the default factor of 1.
     */
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);
    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1.5f);

    // A dispatch mode of 0 stops the event from reaching child views.
    public static void dispatchPrepare(View v, InsetsAnimation animation) {
        InsetsAnimationCallbackHolder holder = getCallback(v);
        if (holder != null) {
            holder.onPrepare(animation);
            if (holder.dispatchMode == 0) {
                return;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v;
            for (int i = 0; i < parent.getChildCount(); i++) {
                dispatchPrepare(parent.getChildAt(i), animation);
            }
        }
    }

    /**
     * Unlike the other walks, this one always reaches every descendant, so each holder stores the
     * insets. z only suppresses onStart; it becomes true below a holder with dispatchMode 0 and
     * stays true for the rest of that subtree.
     */
    public static void dispatchStart(View v, InsetsAnimation animation, dua windowInsetsCompat, boolean z) {
        InsetsAnimationCallbackHolder holder = getCallback(v);
        if (holder != null) {
            holder.insets = windowInsetsCompat;
            if (!z) {
                holder.onStart(animation);
                z = holder.dispatchMode == 0;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v;
            for (int i = 0; i < parent.getChildCount(); i++) {
                dispatchStart(parent.getChildAt(i), animation, windowInsetsCompat, z);
            }
        }
    }

    public static void dispatchProgress(View v, dua windowInsetsCompat, List<InsetsAnimation> list) {
        InsetsAnimationCallbackHolder holder = getCallback(v);
        if (holder != null) {
            // Each holder may replace the insets, and its children receive the replaced value, so
            // a subtree sees the changes made by its ancestors.
            windowInsetsCompat = holder.onProgress(windowInsetsCompat, list);
            if (holder.dispatchMode == 0) {
                return;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v;
            for (int i = 0; i < parent.getChildCount(); i++) {
                dispatchProgress(parent.getChildAt(i), windowInsetsCompat, list);
            }
        }
    }

    public static void dispatchEnd(View v, InsetsAnimation animation, AnimationInfo fallbackAnimation) {
        InsetsAnimationCallbackHolder holder = getCallback(v);
        if (holder != null) {
            holder.onEnd(animation, fallbackAnimation);
            if (holder.dispatchMode == 0) {
                return;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v;
            for (int i = 0; i < parent.getChildCount(); i++) {
                dispatchEnd(parent.getChildAt(i), animation, fallbackAnimation);
            }
        }
    }

    public static WindowInsets dispatchApplyWindowInsets(View v, WindowInsets insets) {
        // A view carrying a tag under tag_on_apply_window_listener gets the insets back unchanged,
        // and its own onApplyWindowInsets is skipped.
        if (v.getTag(ViewIds6.tag_on_apply_window_listener) != null) {
            return insets;
        }
        return v.onApplyWindowInsets(insets);
    }

    public static InsetsAnimationCallbackHolder getCallback(View v) {
        Object tag = v.getTag(ViewIds6.tag_window_insets_animation_callback);
        // A missing tag, or a tag of any other type, yields null, which makes the view a plain
        // pass-through in the walks.
        if (tag instanceof InsetsAnimationListener) {
            return ((InsetsAnimationListener) tag).holder;
        }
        return null;
    }

    public InsetsAnimationHelper(int i, Interpolator interpolator, long j) {
        super(i, interpolator, j);
    }
}
