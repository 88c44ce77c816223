package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its caller (TaskDispatcher3 kind 2): waits on a running item animator and,
 * once its animations are finished, posts the same "run when item animations are done" check again.
 */
public final class AnimationsFinishedCallback implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    private final RecyclerView recyclerView;
    private final kotlin.jvm.functions.Function0 action;

    public AnimationsFinishedCallback(RecyclerView recyclerView, kotlin.jvm.functions.Function0 action) {
        this.recyclerView = recyclerView;
        this.action = action;
    }

    @Override
    public void onAnimationsFinished() {
        recyclerView.post(new TaskDispatcher3(2, recyclerView, action));
    }
}
