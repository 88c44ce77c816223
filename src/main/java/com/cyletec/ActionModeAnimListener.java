/*
 * Listens to an animation on an ActionBarContextView; when the animation ends without being
 * cancelled, it clears the view's f field and passes finalVisibility to ActionBarContextView.b. A
 * second constructor reuses the same three fields to hold a TypeBase, a count and a flag. Each
 * start resets the cancel flag, so a cancelled run does not suppress the end of the next one.
 */
package com.cyletec;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionModeAnimListener implements AnimationListener {

    public boolean cancelled;

    /**
     * Read only in onAnimationEnd; the first constructor leaves it at 0 unless it is assigned
     * before the animation ends.
     */
    public int finalVisibility;
    public final Object instance;

    public ActionModeAnimListener(ActionBarContextView actionBarContextView) {
        this.instance = actionBarContextView;
        this.cancelled = false;
    }

    @Override
    public void onAnimationCancel() {
        this.cancelled = true;
    }

    @Override
    public void onAnimationStart() {
        ActionBarContextView.a((ActionBarContextView) this.instance);
        this.cancelled = false;
    }

    @Override
    public void onAnimationEnd() {
        // A cancel between start and end skips the end work, leaving f and the visibility as they
        // were.
        if (this.cancelled) {
            return;
        }
        ActionBarContextView actionBarContextView = (ActionBarContextView) this.instance;
        actionBarContextView.f = null;
        ActionBarContextView.b(actionBarContextView, this.finalVisibility);
    }

    public ActionModeAnimListener(TypeBase typeBase, int count, boolean isArray) {
        this.instance = typeBase;
        this.finalVisibility = count;
        this.cancelled = isArray;
    }
}
