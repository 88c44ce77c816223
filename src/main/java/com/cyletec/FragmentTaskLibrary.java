package com.cyletec;

import com.cyletec.internal.NudgeDetailFragment;

/**
 * Stand-in for an R8-merged Runnable class, written from its callers: NudgeDetailFragment posts
 * kind 0 to reload its url, 1 to stop loading, 2 to show and 3 to hide its loading state.
 */
/**
 * Moved as they stand: kinds that no file of the build or of the whole set builds.
 * Out of the build (library half of FragmentTask).
 */
final class FragmentTaskLibrary implements Runnable {
    public final Object target;
    public final int kind;

    public final void run() {
        switch (this.kind) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 0:
                NudgeDetailFragment.accessReloadUrl((NudgeDetailFragment) this.target);
                return;
            case 1:
                NudgeDetailFragment.accessStopLoading((NudgeDetailFragment) this.target);
                return;
            case 2:
                NudgeDetailFragment.accessShowLoading((NudgeDetailFragment) this.target);
                return;
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
