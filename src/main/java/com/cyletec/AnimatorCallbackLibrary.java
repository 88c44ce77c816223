package com.cyletec;

import android.animation.Animator;

/**
 * The kind of AnimatorCallback that nothing in the tree builds (the circular progress drawable's
 * ring listener), moved out of it as it stands, with the constructor that only it uses; the served
 * androidx swiperefreshlayout library holds it, so this file stays out of the build.
 */
final class AnimatorCallbackLibrary implements Animator.AnimatorListener {
    public final int kind;
    public final Object state;
    public final Object owner;

    public AnimatorCallbackLibrary(ProgressSpinner spinner, SpinnerRing ring) {
        this.kind = 0;
        this.owner = spinner;
        this.state = ring;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                ((ProgressSpinner) this.owner).rotationCount = 0.0f;
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                ProgressSpinner spinner = (ProgressSpinner) this.owner;
                SpinnerRing ring = (SpinnerRing) this.state;
                spinner.applyTransformation(1.0f, ring, true);
                ring.startingStartTrim = ring.startTrim;
                ring.startingEndTrim = ring.endTrim;
                ring.startingRotation = ring.rotation;
                ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
                if (spinner.finishing) {
                    spinner.finishing = false;
                    animator.cancel();
                    animator.setDuration(1332L);
                    animator.start();
                    if (ring.showArrow) {
                        ring.showArrow = false;
                        return;
                    }
                    return;
                }
                spinner.rotationCount += 1.0f;
                return;
        }
    }
}
