/*
 * Handles a fragment being attached, choosing its work by kind. Kind 0 applies a ListAdapter2's
 * pending update if one is set. Any other kind checks a PagerPositionState's pending position and,
 * when the attached fragment's tag matches it, runs an xh8 action for that fragment or stores it
 * until the fragment has a view.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentCallbackRunner implements ro3 {
    public final int kind;
    public final Object target;

    public FragmentCallbackRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFragmentAttached(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment fragment) {
        switch (this.kind) {
            case 0:
                ListAdapter2 adapter = (ListAdapter2) this.target;
                // getClass() on fm throws NullPointerException if fm is null; its result is
                // unused.
                fm.getClass();
                PendingUpdate pendingUpdate = adapter.pendingUpdate;
                if (pendingUpdate != null) {
                    adapter.applyUpdate(pendingUpdate);
                    break;
                }
                break;
            default:
                PagerPositionState positionState = (PagerPositionState) this.target;
                fm.getClass();
                int i = positionState.pendingPosition;
                // A value of -1 means no position is waiting.
                if (i == -1) {
                    break;
                } else if (Intrinsics.areEqual(fragment.getTag(), "f" + i)) {
                    if (!(fragment instanceof BaseBindingFragment)) {
                        // Any other fragment type is set to null, so the cast below gives null
                        // instead of throwing.
                        fragment = null;
                    }
                    BaseBindingFragment bindingFragment = (BaseBindingFragment) fragment;
                    if (bindingFragment != null) {
                        xh8 action = new xh8(bindingFragment, 4);
                        if (bindingFragment.getView() != null) {
                            action.invoke();
                        } else {
                            // If the fragment has no view yet, the action is stored on it instead
                            // of running now.
                            bindingFragment.pendingAction = action;
                        }
                    }
                    // The position is cleared only after a tag match, so it is handled by one
                    // matching attach.
                    positionState.pendingPosition = -1;
                    break;
                }
                break;
        }
    }
}
