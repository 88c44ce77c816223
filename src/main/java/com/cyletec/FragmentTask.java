package com.cyletec;

import com.cyletec.internal.NudgeDetailFragment;

/**
 * Stand-in for an R8-merged Runnable class, written from its callers: NudgeDetailFragment posts
 * kind 0 to reload its url, 1 to stop loading, 2 to show and 3 to hide its loading state.
 */
public final class FragmentTask implements Runnable {
    public final Object target;
    public final int kind;

    public FragmentTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                NudgeDetailFragment.accessHideLoading((NudgeDetailFragment) this.target);
                return;
        }
    }
}
