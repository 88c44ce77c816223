/*
 * Abstract base for effects applied to a ViewGroup on enter and exit. Its cancelled and started
 * flags are never set by this class.
 */
package com.cyletec;

import android.view.ViewGroup;

public abstract class TransitionEffect {
    public boolean cancelled;
    public boolean started;

    public boolean isFragmentBased() {
        return this instanceof androidx.fragment.app.e;
    }

    public abstract void applyEnter(ViewGroup viewGroup);

    public abstract void applyExit(ViewGroup viewGroup);

    /**
     * The default start and cancel do nothing beyond a null check on the view group.
     */
    public void startTransition(TransitionHolder transitionHolder, ViewGroup viewGroup) {
        viewGroup.getClass();
    }

    public void cancelTransition(ViewGroup viewGroup) {
        viewGroup.getClass();
    }
}
