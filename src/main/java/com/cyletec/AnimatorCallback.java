/*
 * Animator listener that takes a child view out of its TileGridLayout when the animation ends or
 * is cancelled, so the view leaves the grid on either outcome. Each callback switches on kind, but
 * every switch has only a default branch, so the value 1 set by the constructor never changes the
 * path.
 */
package com.cyletec;

import android.animation.Animator;
import android.view.View;

public final class AnimatorCallback implements Animator.AnimatorListener {
    public final int kind;
    public final Object state;
    public final Object owner;

    private final void handleEnd(Animator animator) {
    }

    private final void handleStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            default:
                // The getClass call is a null check: a null animator throws NullPointerException
                // before the view is removed.
                animator.getClass();
                ((TileGridLayout) this.state).removeView((View) this.owner);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            default:
                animator.getClass();
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            default:
                animator.getClass();
                ((TileGridLayout) this.state).removeView((View) this.owner);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            default:
                animator.getClass();
                return;
        }
    }

    public AnimatorCallback(TileGridLayout tileGridLayout, View view) {
        this.kind = 1;
        this.state = tileGridLayout;
        this.owner = view;
    }
}
