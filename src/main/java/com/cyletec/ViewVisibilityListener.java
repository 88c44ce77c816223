/*
 * Listens to both an Animator and a transition through r0a on behalf of one target view. At the
 * end of an animation, or in f, it passes the target and the stored visibility to ooa.c, unless a
 * cancel was seen. In b, or when an animation starts in reverse, it passes 0 instead. Meanwhile
 * gwf.d is called on the parent, with true from construction and b and with false from the ends
 * and f.
 */
package com.cyletec;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class ViewVisibilityListener extends AnimatorListenerAdapter implements r0a {
    /**
     * Set by onAnimationCancel and never cleared. After a cancel no callback passes the target to
     * ooa.c again, though suppression is still released.
     */
    public boolean canceled = false;
    public final boolean enabled;
    public final ViewGroup parent;
    public boolean suppressed;
    public final View target;
    public final int visibility;

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void c(t0a transition) {
    }

    /**
     * parent is read once here, and suppression begins as soon as the listener is built.
     */
    public ViewVisibilityListener(View view, int i) {
        this.target = view;
        this.visibility = i;
        this.parent = (ViewGroup) view.getParent();
        this.enabled = true;
        setSuppressLayout(true);
    }

    @Override
    public final void b(t0a transition) {
        setSuppressLayout(true);
        if (!this.canceled) {
            ooa.c(this.target, 0);
        }
    }

    @Override
    public final void e(t0a transition) {
        transition.H(this);
    }

    @Override
    public final void f(t0a transition) {
        setSuppressLayout(false);
        if (!this.canceled) {
            ooa.c(this.target, this.visibility);
        }
    }

    @Override
    public final void g(t0a transition) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        // A reverse end returns before anything else, leaving visibility and suppression as they
        // were. A forward end also invalidates the parent.
        if (z) {
            return;
        }
        if (!this.canceled) {
            ooa.c(this.target, this.visibility);
            ViewGroup viewGroup = this.parent;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
        setSuppressLayout(false);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.canceled) {
            ooa.c(this.target, this.visibility);
            ViewGroup viewGroup = this.parent;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
        setSuppressLayout(false);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean z) {
        // A reverse start passes 0 to ooa.c and invalidates the parent, while a forward start does
        // nothing.
        if (z) {
            ooa.c(this.target, 0);
            ViewGroup viewGroup = this.parent;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
    }

    /**
     * Does nothing when the value is unchanged or there is no parent; enabled is always true, as
     * only the constructor sets it. suppressed is updated only together with the gwf.d call, so
     * repeated calls with the same value reach gwf.d once.
     */
    public final void setSuppressLayout(boolean z) {
        if (this.enabled && this.suppressed != z) {
            ViewGroup viewGroup = this.parent;
            if (viewGroup != null) {
                this.suppressed = z;
                gwf.d(viewGroup, z);
            }
        }
    }
}
