/*
 * Sets a view's clip bounds around a transition and its animator. f saves the view's current clip
 * in the as7.transition_clip view tag and applies collapsedBounds. b puts the saved clip back and
 * clears the tag. An animator end applies collapsedBounds, or expandedBounds when it ran in
 * reverse. b reads only the tag, so it depends on f having run first on the same view.
 */
package com.cyletec;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;

public final class ClipBoundsListener extends AnimatorListenerAdapter implements r0a {
    public final View view;
    public final Rect expandedBounds;
    public final Rect collapsedBounds;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // A plain end counts as a forward run, so it applies collapsedBounds.
        onAnimationEnd(animator, false);
    }

    public ClipBoundsListener(View view, Rect expandedBounds, Rect collapsedBounds) {
        this.view = view;
        this.expandedBounds = expandedBounds;
        this.collapsedBounds = collapsedBounds;
    }

    @Override
    public void b(t0a transition) {
        int i = as7.transition_clip;
        View view = this.view;
        // If no tag was saved, getTag gives null and the view's clip is removed.
        view.setClipBounds((Rect) view.getTag(i));
        view.setTag(as7.transition_clip, null);
    }

    @Override
    public void c(t0a transition) {
    }

    @Override
    public void e(t0a transition) {
    }

    @Override
    public void f(t0a transition) {
        int i = as7.transition_clip;
        View view = this.view;
        Rect clipBounds = view.getClipBounds();
        // When the view has no clip, yq0.R is stored instead of null.
        view.setTag(i, clipBounds != null ? clipBounds : yq0.R);
        view.setClipBounds(this.collapsedBounds);
    }

    @Override
    public void g(t0a transition) {
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean isReverse) {
        View view = this.view;
        if (!isReverse) {
            view.setClipBounds(this.collapsedBounds);
            return;
        }
        view.setClipBounds(this.expandedBounds);
    }
}
