package com.cyletec;

import android.animation.Animator;
import android.view.View;

public final class AnimatorCallback implements Animator.AnimatorListener {
    public final int kind;
    public final Object state;
    public final Object owner;

    public AnimatorCallback(ProgressSpinner spinner, SpinnerRing ring) {
        this.kind = 0;
        this.owner = spinner;
        this.state = ring;
    }

    public AnimatorCallback(TileGridLayout layout, View tile) {
        this.kind = 1;
        this.owner = tile;
        this.state = layout;
    }

    private final void handleEnd(Animator animator) {
    }

    private final void handleStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                return;
            default:
                animator.getClass();
                ((TileGridLayout) this.state).removeView((View) this.owner);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                ((ProgressSpinner) this.owner).rotationCount = 0.0f;
                return;
            default:
                animator.getClass();
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                break;
            default:
                animator.getClass();
                ((TileGridLayout) this.state).removeView((View) this.owner);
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
