package com.cyletec;

import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.functions.Action;

/**
 * Stand-in written from its callers (NudgeRepository3): clears the nudge detail result listener of
 * a fragment manager. Kind 0 is the emitter's dispose task (run through DisposableAction kind 0)
 * and posts the clear to the main thread; kind 1 is that clear itself (Completable.fromAction).
 */
public final class FragmentManagerTask implements Runnable2, Action {

    public final FragmentManager fragmentManager;
    public final int kind;

    public FragmentManagerTask(FragmentManager fragmentManager, int kind) {
        this.fragmentManager = fragmentManager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NudgeRepository3.accessClearListenerOnMain(this.fragmentManager);
                return;
            default:
                NudgeRepository3.accessClearListener(this.fragmentManager);
        }
    }
}
