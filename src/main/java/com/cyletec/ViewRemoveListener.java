/*
 * Listener for a list item's move animation that undoes the move's translation on cancel and
 * reports the end to the ListItemAnimator. The flags tell which axes moved. At the end it detaches
 * itself and removes the holder from the owner's running moves, then asks the owner to check
 * whether all animations are done.
 */
package com.cyletec;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewRemoveListener extends AnimatorListenerAdapter {
    public final ListItemAnimator owner;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder;
    public final int translateXFlag;
    public final View itemView;
    public final int translateYFlag;
    public final ViewPropertyAnimator animator;

    public ViewRemoveListener(ListItemAnimator owner, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder,
                              int translateXFlag, View itemView, int translateYFlag, ViewPropertyAnimator animator) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.translateXFlag = translateXFlag;
        this.itemView = itemView;
        this.translateYFlag = translateYFlag;
        this.animator = animator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        if (this.translateXFlag != 0) {
            // Only axes with a non-zero flag are reset, so the other axis keeps its translation.
            this.itemView.setTranslationX(0.0f);
        }
        if (this.translateYFlag != 0) {
            this.itemView.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Detached first so that this listener is not called again on later uses of the same view
        // animator.
        this.animator.setListener(null);
        ListItemAnimator responsible = this.owner;
        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = this.viewHolder;
        responsible.onMoveFinished(viewHolder);
        // Removed before finishIfDone runs, so the holder is already out of moveAnimations by
        // then.
        responsible.moveAnimations.remove(viewHolder);
        responsible.finishIfDone();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.owner.getClass();
    }
}
